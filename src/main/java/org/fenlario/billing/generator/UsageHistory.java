package org.fenlario.billing.generator;

/**
 * Marks a usage record that has been billed and moved out of the live usage table.
 */
public interface UsageHistory {
}
