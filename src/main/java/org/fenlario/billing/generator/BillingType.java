package org.fenlario.billing.generator;

/**
 * The kinds of stored bills.
 */
public enum BillingType {
    BareMetal2Instance,
    RootVolume
}
