package org.fenlario.billing.generator;

import org.fenlario.billing.Spending;
import org.fenlario.billing.SpendingStruct;

/**
 * Calculates an account's spending from its stored bills of one kind.
 */
public interface BillingSpendingCalculator {
    Spending calculate(SpendingStruct param);
}
