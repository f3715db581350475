/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.config;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusImpl;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.componentloader.Component;
import org.fenlario.header.message.Message;
import org.springframework.beans.factory.annotation.Autowired;

/** The node's service that updates global configs. */
public class GlobalConfigFacade implements Service, Component {
    @Autowired
    private CloudBus bus;

    @Override
    public String getId() {
        return "globalConfig";
    }

    @Override
    public boolean start() {
        bus.registerService(this);
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg instanceof APIUpdateGlobalConfigMsg)) {
            bus.dealWithUnknownMessage(msg);
            return;
        }
        APIUpdateGlobalConfigMsg umsg = (APIUpdateGlobalConfigMsg) msg;
        GlobalConfig config = GlobalConfig.find(umsg.getCategory(), umsg.getName());
        if (config == null) {
            ((CloudBusImpl) bus).replyError(msg, Platform.argerr("no global config %s.%s", umsg.getCategory(), umsg.getName()));
            return;
        }
        config.updateValue(umsg.getValue());
        bus.publish(new APIUpdateGlobalConfigEvent(msg.getId(), config.getIdentity(), config.value()));
    }
}
