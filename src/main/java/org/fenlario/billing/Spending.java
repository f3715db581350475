/*
 * Result of BillingTemplate.generate(): spending is the sum of every detail's spending. With no
 * samples, the details are an empty list rather than null and spending is 0.
 */
package org.fenlario.billing;

import java.util.List;

/**
 * The spending of one type (for example "bareMetal2Instance"): the total and its details.
 */
public class Spending {
    private String spendingType;
    /**
     * Summed over the details in list order as a double.
     */
    private double spending;
    /**
     * Holds SpendingDetails rows only, because generate() reads getSpending() from each one.
     */
    private List<SpendingDetails> details;

    public String getSpendingType() {
        return spendingType;
    }

    public void setSpendingType(String spendingType) {
        this.spendingType = spendingType;
    }

    public double getSpending() {
        return spending;
    }

    public void setSpending(double spending) {
        this.spending = spending;
    }

    public List<SpendingDetails> getDetails() {
        return details;
    }

    public void setDetails(List<SpendingDetails> details) {
        this.details = details;
    }
}
