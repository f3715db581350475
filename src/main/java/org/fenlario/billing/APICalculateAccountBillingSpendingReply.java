/*
 * Answer to a bill-based spending request: a list of spending items and their total, a double that
 * starts at 0 and is not computed here, so it holds only what the sender sets.
 */
package org.fenlario.billing;

import java.util.List;

import org.fenlario.header.message.APIReply;

/** The total and the items of an account's spending from its bills. */
public class APICalculateAccountBillingSpendingReply extends APIReply {
    private double total;
    private List<Spending> spending;

    public APICalculateAccountBillingSpendingReply() {
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<Spending> getSpending() {
        return spending;
    }

    public void setSpending(List<Spending> spending) {
        this.spending = spending;
    }
}
