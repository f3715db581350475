package org.fenlario.billing;

import java.util.List;

/** Constants of the billing service. */
public class BillingConstants {
    public static final String SERVICE_ID = "billing";
    public static final String DEFAULT_PRICE_TABLE_UUID = "12a087c058cc45d5bf80a605f17c0083";
    /** Bare-metal instance states in which the instance exists and holds its chassis offering. */
    public static final List<String> BAREMETAL2_STATUS_ASSOCIATED_WITH_THE_BILL =
            List.of("Starting", "Running", "Stopping", "Stopped", "Rebooting");
}
