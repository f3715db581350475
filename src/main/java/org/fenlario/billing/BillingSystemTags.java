package org.fenlario.billing;

/** System tag formats that prices carry; {token} stands where the value goes. */
public class BillingSystemTags {
    public static final String PRICE_GPU_OFFERING_UUID_TOKEN = "gpuOfferingUuid";
    public static final String PRICE_GPU_OFFERING_UUID = "gpuOfferingUuid::{gpuOfferingUuid}";
    public static final String PRICE_BAREMETAL2_CHASSIS_OFFERING_UUID_TOKEN = "bareMetal2ChassisOfferingUuid";
    public static final String PRICE_BAREMETAL2_CHASSIS_OFFERING_UUID = "bareMetal2ChassisOfferingUuid::{bareMetal2ChassisOfferingUuid}";
}
