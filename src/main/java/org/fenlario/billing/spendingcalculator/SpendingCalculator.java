/*
 * Contract that turns one SpendingStruct into a Spending billing record.
 */
package org.fenlario.billing.spendingcalculator;

import org.fenlario.billing.Spending;
import org.fenlario.billing.SpendingStruct;

public interface SpendingCalculator {
    /**
     * 生成计费材料
     */
    Spending calculate(SpendingStruct struct);
}
