/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.cloudbus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/** The in-process bus: each message is handled, and each answer delivered, on a pool thread. */
public class CloudBusImpl implements CloudBus {
    private static final CLogger logger = Utils.getLogger(CloudBusImpl.class);
    private static CloudBus instance;

    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Service> services = new ConcurrentHashMap<>();
    private final Map<String, CloudBusCallBack> callbacks = new ConcurrentHashMap<>();
    private final Map<String, Consumer<APIEvent>> eventListeners = new ConcurrentHashMap<>();

    public CloudBusImpl() {
        instance = this;
    }

    /** For the advices, which the node does not create as beans. */
    public static CloudBus getInstance() {
        return instance;
    }

    @Override
    public void registerService(Service service) {
        services.put(service.getId(), service);
    }

    @Override
    public void send(Message msg, CloudBusCallBack callback) {
        if (callback != null) {
            callbacks.put(msg.getId(), callback);
        }
        Service service = msg.getServiceId() == null ? null : services.get(msg.getServiceId());
        if (service == null) {
            replyError(msg, Platform.operr("no service with id [%s] for message %s", msg.getServiceId(), msg.getClass().getName()));
            return;
        }
        pool.execute(() -> service.handleMessage(msg));
    }

    @Override
    public void reply(Message request, MessageReply reply) {
        CloudBusCallBack callback = callbacks.remove(request.getId());
        if (callback == null) {
            logger.warn(String.format("nobody waits for the reply to message [id:%s]", request.getId()));
            return;
        }
        pool.execute(() -> callback.run(reply));
    }

    @Override
    public void publish(APIEvent event) {
        // the event answers the API message: a reply to it is no longer awaited
        callbacks.remove(event.getApiId());
        Consumer<APIEvent> listener = eventListeners.remove(event.getApiId());
        if (listener != null) {
            pool.execute(() -> listener.accept(event));
        }
    }

    @Override
    public void subscribeEvent(String apiId, Consumer<APIEvent> listener) {
        eventListeners.put(apiId, listener);
    }

    @Override
    public void makeTargetServiceIdByResourceUuid(Message msg, String serviceId, String resourceUuid) {
        msg.setServiceId(serviceId);
    }

    @Override
    public void dealWithUnknownMessage(Message msg) {
        replyError(msg, Platform.operr("unknown message %s", msg.getClass().getName()));
    }

    /** An API message gets its event with the error, another message an error reply. */
    public void replyError(Message msg, ErrorCode error) {
        if (msg instanceof APIMessage) {
            APIEvent event = new APIEvent(msg.getId());
            event.setError(error);
            publish(event);
        } else {
            MessageReply reply = new MessageReply();
            reply.setError(error);
            reply(msg, reply);
        }
    }
}
