/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.cloudbus;

import java.util.function.Consumer;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;

public interface CloudBus {
    void registerService(Service service);

    void send(Message msg, CloudBusCallBack callback);

    void reply(Message request, MessageReply reply);

    void publish(APIEvent event);

    /** Calls the listener with the event that is published for the API message of this id. */
    void subscribeEvent(String apiId, Consumer<APIEvent> listener);

    void makeTargetServiceIdByResourceUuid(Message msg, String serviceId, String resourceUuid);

    /** Answers a message that its service does not handle with an error. */
    void dealWithUnknownMessage(Message msg);
}
