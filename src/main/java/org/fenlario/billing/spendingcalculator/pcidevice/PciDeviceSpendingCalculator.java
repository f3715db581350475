package org.fenlario.billing.spendingcalculator.pcidevice;

/**
 * Named only for a logger (BareMetal2SpendingCalculator's).
 */
public class PciDeviceSpendingCalculator {
}
