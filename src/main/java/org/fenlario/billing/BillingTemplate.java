/*
 * Computes one kind of spending for an account over a period, leaving the kind-specific steps to
 * subclasses. generate() drives the whole path: groupUsages() loads the usage rows, and
 * makeRanges() turns each resource's rows into charge ranges by asking returnRangeOp(). The
 * subclass turns each range into samples, prices them against getPrices() and builds the details,
 * which generate() then totals. The only state shared across the steps is param, which sets the
 * account, the optional resource filter and the period bounds. The cache and the open range live
 * only within one makeRanges() call, so nothing carries over between resources.
 */
package org.fenlario.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.metamodel.SingularAttribute;

import org.fenlario.billing.table.AccountPriceTableRefVO;
import org.fenlario.billing.table.AccountPriceTableRefVO_;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;

/**
 * Spending from usage records and prices. The account's usage rows, per resource and in time
 * order, open and close charge ranges; each range gives samples, which are priced against the
 * prices of the account's price table (or the default table).
 */
public abstract class BillingTemplate {
    /**
     * The request; groupUsages() reads the account, resource filter and period end, makeRanges()
     * the period bounds, getPrices() the account.
     */
    private final SpendingStruct param;

    /**
     * A CLOSE that arrives while no range is open changes nothing.
     */
    public enum RangeOp {
        ADD_TO_CACHE,
        CLOSE
    }

    /**
     * A period in which a resource is charged, opened by its usage row.
     */
    public static class ChargeRange {
        /**
         * The usage row that opened the range; later rows added to the cache do not replace it.
         */
        private Usage usageCO;
        /**
         * Both bounds are in ms and are clipped to the period by makeRanges() before a subclass
         * sees the range.
         */
        private long startTime;
        private long endTime;

        public Usage getUsageCO() {
            return usageCO;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }

    /**
     * A sample and the name its samples are grouped by.
     */
    public static class SampleBundle {
        /**
         * generate() puts every sample with the same name into one list, and
         * evaluateSampleSpending() receives one list per name.
         */
        public String resourceName;
        public UsageSample sample;
    }

    public BillingTemplate(SpendingStruct param) {
        this.param = param;
    }

    protected abstract Class getUsageClass();

    protected abstract String getUsageResourceUuidFieldName();

    protected abstract List<String> getResourceNamesForPrice();

    protected abstract String getSpendingType();

    /**
     * cache holds the rows added since the current range opened, and is empty when no range is
     * open; an ADD_TO_CACHE answer opens or extends a range, any other answer closes it.
     */
    protected abstract RangeOp returnRangeOp(List cache, Usage co);

    /**
     * generate() overwrites each sample's start and end with the range's bounds, so times set here
     * are lost.
     */
    protected abstract List<SampleBundle> generateSampleBundle(ChargeRange range);

    /**
     * prices arrive sorted by dateInLong ascending and limited to getResourceNamesForPrice().
     */
    protected abstract Map<String, List<UsageSample>> evaluateSampleSpending(Map<String, List<UsageSample>> samples, List<PriceVO> prices);

    /**
     * generate() sums getSpending() over the list, so every element must be a SpendingDetails.
     */
    protected abstract List generateSpendingDetails(Map<String, List<UsageSample>> samples);

    public Spending generate() {
        Map<String, List<UsageSample>> samples = new HashMap<>();
        for (List<Usage> usages : groupUsages().values()) {
            for (ChargeRange range : makeRanges(usages)) {
                for (SampleBundle bundle : generateSampleBundle(range)) {
                    // Every sample from a range carries the range's bounds, which are already
                    // clipped to the period.
                    bundle.sample.setStartTime(range.startTime);
                    bundle.sample.setEndTime(range.endTime);
                    samples.computeIfAbsent(bundle.resourceName, k -> new ArrayList<>()).add(bundle.sample);
                }
            }
        }

        Spending spending = new Spending();
        spending.setSpendingType(getSpendingType());
        // With no samples, the price query is skipped; spending stays at its default of 0 and
        // details is an empty list.
        if (samples.isEmpty()) {
            spending.setDetails(new ArrayList<>());
            return spending;
        }

        List<SpendingDetails> details = generateSpendingDetails(evaluateSampleSpending(samples, getPrices()));
        // For example, details of 1.5 and 2.25 give a total of 3.75.
        double total = 0;
        for (SpendingDetails d : details) {
            total += d.getSpending();
        }
        spending.setSpending(total);
        spending.setDetails(details);
        return spending;
    }

    /**
     * The account's usage rows up to the period's end, by resource uuid, each group in time order.
     */
    private Map<Object, List<Usage>> groupUsages() {
        Class usageClass = getUsageClass();
        // Resolved by name from the JPA metamodel; a name that is not an attribute of the usage
        // entity makes the metamodel throw IllegalArgumentException.
        SingularAttribute resourceUuid = DatabaseFacade.getInstance().getEntityManager().getMetamodel()
                .entity(usageClass).getSingularAttribute(getUsageResourceUuidFieldName());
        // There is no lower bound on time, because rows from before dateStart are needed to tell
        // whether a range was already open when the period began.
        Q q = Q.New(usageClass)
                .eq(UsageAO_.accountUuid, param.getAccountUuid())
                .lte(UsageAO_.dateInLong, param.getDateEnd());
        if (param.getResourceUuid() != null) {
            q.eq(resourceUuid, param.getResourceUuid());
        }
        // Ascending time order is what lets makeRanges() read open and close events in sequence.
        List<Usage> usages = q.orderBy(UsageAO_.dateInLong, true).list();

        // A LinkedHashMap keeps the resources in order of their first row.
        Map<Object, List<Usage>> groups = new LinkedHashMap<>();
        for (Usage usage : usages) {
            groups.computeIfAbsent(UsageAO.valueOf(usage, resourceUuid), k -> new ArrayList<>()).add(usage);
        }
        return groups;
    }

    /**
     * The charge ranges of one resource's rows, kept to the period; a range still open runs to its
     * end.
     */
    private List<ChargeRange> makeRanges(List<Usage> usages) {
        List<ChargeRange> ranges = new ArrayList<>();
        List<Usage> cache = new ArrayList<>();
        ChargeRange open = null;
        // With period 150..1000, rows at 100 (add), 200 (add), 300 (close) and 400 (add) give
        // ranges 100..300 and 400..1000, which are clipped to 150..300 and 400..1000.
        for (Usage usage : usages) {
            if (returnRangeOp(cache, usage) == RangeOp.ADD_TO_CACHE) {
                // Only the first row that is added opens a range; later added rows join the cache
                // but leave the start unchanged.
                if (open == null) {
                    open = new ChargeRange();
                    open.usageCO = usage;
                    open.startTime = usage.getDateInLong();
                }
                cache.add(usage);
            } else if (open != null) {
                open.endTime = usage.getDateInLong();
                ranges.add(open);
                open = null;
                // Clearing the cache makes the next range's decisions start from empty.
                cache.clear();
            }
        }
        // A range still open after the last row is charged up to the end of the period.
        if (open != null) {
            open.endTime = param.getDateEnd();
            ranges.add(open);
        }

        List<ChargeRange> kept = new ArrayList<>();
        for (ChargeRange range : ranges) {
            range.startTime = Math.max(range.startTime, param.getDateStart());
            range.endTime = Math.min(range.endTime, param.getDateEnd());
            // Ranges that fall wholly outside the period, or that have zero length after clipping,
            // are dropped; for example, 50..120 with dateStart 150 becomes 150..120 and is
            // dropped.
            if (range.endTime > range.startTime) {
                kept.add(range);
            }
        }
        return kept;
    }

    /**
     * The prices of the account's price table (else the default table) for getResourceNamesForPrice(),
     * by dateInLong.
     */
    private List<PriceVO> getPrices() {
        // This is the table linked to the account, or null when no link row exists.
        String tableUuid = Q.New(AccountPriceTableRefVO.class)
                .select(AccountPriceTableRefVO_.tableUuid)
                .eq(AccountPriceTableRefVO_.accountUuid, param.getAccountUuid())
                .findValue();
        if (tableUuid == null) {
            tableUuid = BillingConstants.DEFAULT_PRICE_TABLE_UUID;
        }
        // The prices are sorted by dateInLong ascending, the order that evaluateSampleSpending()
        // is given.
        return Q.New(PriceVO.class)
                .eq(PriceVO_.tableUuid, tableUuid)
                .in(PriceVO_.resourceName, getResourceNamesForPrice())
                .orderBy(PriceVO_.dateInLong, true)
                .list();
    }
}
