/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.componentloader.Component;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.other.APIAuditor;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The node's start: boots the Spring context (node.xml and every plug-in's springConfigXml/*.xml),
 * starts every Component, then reads one request a line from standard input, a message class name
 * and its fields as JSON, and prints the reply or event as one JSON line.
 */
public class NodeMain {
    private static final ObjectMapper mapper = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    private final ClassPathXmlApplicationContext context;
    private final CloudBus bus;

    public NodeMain() {
        context = new ClassPathXmlApplicationContext("node.xml");
        bus = context.getBean(CloudBus.class);
        for (Component component : context.getBeansOfType(Component.class).values()) {
            component.start();
            System.err.println("started " + component.getClass().getSimpleName());
        }
    }

    public ClassPathXmlApplicationContext getContext() {
        return context;
    }

    /** Sends the message to its service and waits for its reply or, for an API message, its event. */
    public Message call(Message msg) throws Exception {
        if (msg.getServiceId() == null) {
            for (Service service : context.getBeansOfType(Service.class).values()) {
                if (msg.getClass().getPackage().getName().startsWith(service.getClass().getPackage().getName())) {
                    msg.setServiceId(service.getId());
                }
            }
        }
        CompletableFuture<Message> answer = new CompletableFuture<>();
        if (msg instanceof APIMessage) {
            bus.subscribeEvent(msg.getId(), answer::complete);
        }
        bus.send(msg, new CloudBusCallBack(null) {
            @Override
            public void run(MessageReply reply) {
                answer.complete(reply);
            }
        });
        return answer.get(10, TimeUnit.MINUTES);
    }

    /** One request line in, the JSON lines it prints out. */
    public String handle(String line) {
        try {
            String[] parts = line.trim().split("\\s+", 2);
            Message msg = (Message) mapper.readValue(parts.length > 1 ? parts[1] : "{}", Class.forName(parts[0]));
            Message answer = call(msg);
            String out = mapper.writeValueAsString(answer);
            if (msg instanceof APIAuditor && answer instanceof APIEvent) {
                out += System.lineSeparator() + mapper.writeValueAsString(Map.of("audit", ((APIAuditor) msg).audit((APIMessage) msg, (APIEvent) answer)));
            }
            return out;
        } catch (Exception e) {
            return "{\"error\":" + quote(e.toString()) + "}";
        }
    }

    private static String quote(String s) {
        try {
            return mapper.writeValueAsString(s);
        } catch (Exception e) {
            return "\"\"";
        }
    }

    public static void main(String[] args) throws Exception {
        NodeMain node = new NodeMain();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println(node.handle(line));
                System.out.flush();
            }
        }
        node.context.close();
        System.exit(0);
    }
}
