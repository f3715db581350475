/*
 * Turns a global-config update into a billing switch. It reads the new value as a Boolean and
 * sends EnableBillingMsg when it is true or DisableBillingMsg when it is false. Both messages
 * target the billing service through one fixed resource uuid, and their replies go to callbacks
 * $23$1 or $23$2.
 */
package org.fenlario.billing;

import org.fenlario.core.config.GlobalConfig;
import org.fenlario.core.config.GlobalConfigUpdateExtensionPoint;

class BillingManagerImpl$23 implements GlobalConfigUpdateExtensionPoint {

    final BillingManagerImpl manager;

	BillingManagerImpl$23(final BillingManagerImpl manager) {
		this.manager = manager;
	}

	@Override
	public void updateGlobalConfig(GlobalConfig oldConfig, GlobalConfig newConfig) {
        Boolean value = newConfig.value(Boolean.class);
        // The Boolean is unboxed here, so the config must hold a non-null value.
        if (value) {
            EnableBillingMsg msg = new EnableBillingMsg();
            manager.bus.makeTargetServiceIdByResourceUuid(msg, BillingConstants.SERVICE_ID, "36c27e8ff05c4780bf6d2fa65700f22e");
            manager.bus.send(msg, new BillingManagerImpl$23$1(this, null));
        } else {
            DisableBillingMsg msg = new DisableBillingMsg();
            manager.bus.makeTargetServiceIdByResourceUuid(msg, BillingConstants.SERVICE_ID, "36c27e8ff05c4780bf6d2fa65700f22e");
            manager.bus.send(msg, new BillingManagerImpl$23$2(this, null));
        }
	}
}
