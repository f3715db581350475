/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.billing;

import java.util.List;

import org.fenlario.header.message.MessageReply;

public class CalculateAccountSpendingReply extends MessageReply {
    private double total;
    private List<?> spending;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<?> getSpending() {
        return spending;
    }

    public void setSpending(List<?> spending) {
        this.spending = spending;
    }
}
