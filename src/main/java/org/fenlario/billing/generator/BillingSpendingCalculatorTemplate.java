package org.fenlario.billing.generator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.billing.Spending;
import org.fenlario.billing.SpendingDetails;
import org.fenlario.billing.SpendingStruct;
import org.fenlario.core.db.Q;

/**
 * Spending from stored bills: the account's bills that overlap the period, read in pages, each
 * turned into details by make() and kept to the period; the details of one resource are merged
 * into its first.
 */
public abstract class BillingSpendingCalculatorTemplate {
    private static final int PAGE_SIZE = 1000;

    /** The request being calculated; set by calculate(). */
    protected SpendingStruct param;

    protected abstract SpendingDetails make(BillingVO billingVO);

    protected abstract void merge(SpendingDetails target, SpendingDetails source);

    protected abstract String getSpendingType();

    protected abstract int getBillingCount();

    protected abstract List<BillingVO> getBillingVOS(int offset);

    public Spending calculate(SpendingStruct param) {
        this.param = param;
        Map<String, SpendingDetails> details = new LinkedHashMap<>();
        double total = 0;
        int count = getBillingCount();
        for (int offset = 0; offset < count; offset += PAGE_SIZE) {
            for (BillingVO billingVO : getBillingVOS(offset)) {
                SpendingDetails detail = make(billingVO);
                if (detail == null) {
                    continue;
                }

                total += detail.getSpending();
                SpendingDetails first = details.get(detail.getResourceUuid());
                if (first == null) {
                    details.put(detail.getResourceUuid(), detail);
                    continue;
                }
                if (!param.isSimple()) {
                    merge(first, detail);
                }
                first.setSpending(first.getSpending() + detail.getSpending());
            }
        }

        Spending spending = new Spending();
        spending.setSpendingType(getSpendingType());
        spending.setSpending(total);
        spending.setDetails(new ArrayList<>(details.values()));
        return spending;
    }

    /**
     * The account's bills of the class that overlap the period.
     */
    private Q overlapping(Class<? extends BillingVO> billingClass) {
        return Q.New(billingClass)
                .eq(BillingVO_.accountUuid, param.getAccountUuid())
                .lt(BillingVO_.startTime, param.getDateEnd())
                .gt(BillingVO_.endTime, param.getDateStart());
    }

    protected int getBillingVOCount(Class<? extends BillingVO> billingClass) {
        return (int) overlapping(billingClass).count();
    }

    /**
     * A page of PAGE_SIZE of the account's bills of the class that overlap the period, by id.
     */
    protected List<BillingVO> getBillingVOS(Class<? extends BillingVO> billingClass, int offset) {
        return overlapping(billingClass)
                .orderBy(BillingVO_.id, true)
                .offset(offset)
                .limit(PAGE_SIZE)
                .list();
    }

    protected long getSpendingStartTime(long startTime) {
        return Math.max(startTime, param.getDateStart());
    }

    protected long getSpendingEndTime(long endTime) {
        return Math.min(endTime, param.getDateEnd());
    }

    /**
     * The share of a bill's spending that falls inside the period, by time. A bill of no length
     * keeps its spending.
     */
    protected double reCalculationSpending(double spending, long startTime, long endTime) {
        if (endTime <= startTime) {
            return spending;
        }
        long inside = getSpendingEndTime(endTime) - getSpendingStartTime(startTime);
        return spending * inside / (endTime - startTime);
    }
}
