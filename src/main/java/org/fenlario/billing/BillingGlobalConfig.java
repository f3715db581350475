package org.fenlario.billing;

import org.fenlario.core.config.GlobalConfig;

/**
 * The module's settings, changed through the node's global config update: the billing switch, and
 * the seconds between two periodic billing runs.
 */
public class BillingGlobalConfig {
    public static final String CATEGORY = "billing";
    public static final GlobalConfig ENABLE_BILLING = new GlobalConfig(CATEGORY, "enable", "false");
    public static final GlobalConfig BILLING_INTERVAL = new GlobalConfig(CATEGORY, "interval", "3600");
}
