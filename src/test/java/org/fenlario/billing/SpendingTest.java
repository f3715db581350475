/*
 * Checks the two ways the module totals spending: from usage samples priced by the price tables
 * bound to the account, and from stored bills cut to the requested period. setUp builds the shared
 * fixture once per class; JUnit runs the inherited boot first, so the node exists when setUp sends
 * its requests. Scenario tests make their own accounts and offerings so A's totals stay fixed. The
 * static helpers insert rows with native SQL, build requests, and send them through ok, which
 * fails when the answer has the wrong type. Expected figures are worked from the sample times,
 * prices and bill spans in each test.
 */
package org.fenlario.billing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2Spending;
import org.fenlario.billing.spendingcalculator.volume.root.RootVolumeSpending;
import org.fenlario.billing.table.APICreatePriceTableMsg;
import org.fenlario.billing.table.PriceTableInventory;
import org.fenlario.core.Platform;
import org.fenlario.header.billing.CalculateAccountSpendingMsg;
import org.fenlario.header.billing.CalculateAccountSpendingReply;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Spending from usage and prices, and from stored bills. The shared account A has a table pricing
 * offering O at 2 an hour from T0; vm1 runs from T0+1h on, vm2 from T0+1h to T0+3h; its bills are
 * vm1's (T0..T0+4h, 8) and a root volume's (T0..T0+2h, 3).
 */
class SpendingTest extends NodeTestBase {
    /**
     * H is one hour in milliseconds; periods and prices are expressed in whole hours from T0.
     */
    static final long H = 3_600_000L;
    static final long T0 = 1_700_000_000_000L;
    static final String BM = "bareMetal2Instance";
    /**
     * Shared fixture uuids, assigned in setUp and read by all tests that use account A.
     */
    static String a, o, vm1, vm2;

    @BeforeAll
    static void setUp() {
        a = account();
        o = offering();
        // Table priced at 2 per hour from T0, bound to A and linked to offering o through the
        // chassis tag.
        table(a, item(2, T0, o));
        vm1 = instance(a, "Running", null, o);
        vm2 = instance(a, "Stopped", null, o);
        // vm1 starts running at T0+H and is never stopped; vm2 runs from T0+H until its Stopped
        // sample at T0+3H.
        usage(a, vm1, o, "Running", T0 + H);
        usage(a, vm2, o, "Running", T0 + H);
        usage(a, vm2, o, "Stopped", T0 + 3 * H);
        // Bills: vm1's bare-metal bill of 8 over T0..T0+4H, and a root volume's bill of 3 over
        // T0..T0+2H with size 20.
        bill("BareMetal2BillingVO", "bareMetal2ChassisOfferingUUid", o, a, vm1, T0, T0 + 4 * H, 8);
        bill("RootVolumeBillingVO", "volumeSize", 20L, a, Platform.getUuid(), T0, T0 + 2 * H, 3);
    }

    @Test
    void accountSpendingFromUsage() {
        // Over T0..T0+5H vm1 runs 4h at 2 = 8 and vm2 runs 2h at 2 = 4, so the total is 12; the
        // stored bills are not counted on this path.
        APICalculateAccountSpendingReply r = ok(accountMsg(a, T0, T0 + 5 * H), APICalculateAccountSpendingReply.class);
        assertEquals(12, r.getTotal(), 1e-9);
        assertEquals(1, r.getSpending().size());
        Spending s = r.getSpending().get(0);
        assertEquals(BM, s.getSpendingType());
        assertEquals(12, s.getSpending(), 1e-9);
        Map<String, SpendingDetails> d = byResource(s);
        assertEquals(8, d.get(vm1).getSpending(), 1e-9);
        assertEquals(4, d.get(vm2).getSpending(), 1e-9);
        assertEquals("vm-" + vm2, d.get(vm2).getResourceName());

        // A period ending at T0 covers no sample, so the total is 0, yet one spending item remains
        // with no details.
        r = ok(accountMsg(a, T0 - 5 * H, T0), APICalculateAccountSpendingReply.class);
        assertEquals(0, r.getTotal());
        assertEquals(0, r.getSpending().get(0).getDetails().size());
    }

    @Test
    void nodeAccountSpending() {
        CalculateAccountSpendingMsg msg = new CalculateAccountSpendingMsg();
        msg.setServiceId(BillingConstants.SERVICE_ID);
        msg.setAccountUuid(a);
        msg.setDateStart(T0 + 2 * H);
        msg.setDateEnd(T0 + 4 * H);
        // Over T0+2H..T0+4H, vm1 runs 2h at 2 = 4 and vm2 runs from T0+2H to its stop at T0+3H, 1h
        // at 2 = 2, for a total of 6.
        CalculateAccountSpendingReply r = ok(msg, CalculateAccountSpendingReply.class);
        assertEquals(6, r.getTotal(), 1e-9);
        assertEquals(1, r.getSpending().size());
    }

    @Test
    void resourceSpending() {
        APICalculateResourceSpendingMsg msg = new APICalculateResourceSpendingMsg();
        msg.setResourceUuid(vm2);
        msg.setDateStart(T0);
        msg.setDateEnd(T0 + 5 * H);
        // Only vm2's usage counts: T0+H..T0+3H is 2h at 2 = 4.
        APICalculateResourceSpendingReply r = ok(msg, APICalculateResourceSpendingReply.class);
        assertEquals(4, r.getTotal(), 1e-9);
        assertEquals(List.of(vm2), List.copyOf(byResource(r.getSpending().get(0)).keySet()));
    }

    @Test
    void accountBillingSpending() {
        // Both bills lie wholly inside T0..T0+5H, so the total is 8 + 3 = 11.
        APICalculateAccountBillingSpendingReply r = ok(billingMsg(a, T0, T0 + 5 * H, false), APICalculateAccountBillingSpendingReply.class);
        assertEquals(11, r.getTotal(), 1e-9);
        Map<String, Spending> byType = byType(r.getSpending());
        assertEquals(8, byType.get(BM).getSpending(), 1e-9);
        BareMetal2Spending bm = (BareMetal2Spending) byType.get(BM).getDetails().get(0);
        assertEquals(vm1, bm.getResourceUuid());
        assertEquals(o, bm.getBareMetal2Inventory().get(0).bareMetal2OfferingUUid);
        RootVolumeSpending root = (RootVolumeSpending) byType.get("rootVolume").getDetails().get(0);
        assertEquals(3, root.getSpending(), 1e-9);
        assertEquals(20, root.getSizeInventory().get(0).volumeSize);

        // With no bill overlapping the period, the spending list is empty, unlike the usage path,
        // which keeps an empty item.
        r = ok(billingMsg(a, T0 + 10 * H, T0 + 20 * H, false), APICalculateAccountBillingSpendingReply.class);
        assertEquals(0, r.getTotal());
        assertTrue(r.getSpending().isEmpty());
    }

    /** Running opens a range and extends it, Stopped closes it; a range still open runs to the period's end. */
    @Test
    void rangeClosedByStop() {
        // vm has no instance row; spending is computed from usage samples alone.
        String acc = account(), off = offering(), vm = Platform.getUuid();
        table(acc, item(1, T0, off));
        usage(acc, vm, off, "Running", T0);
        usage(acc, vm, off, "Running", T0 + H);
        usage(acc, vm, off, "Stopped", T0 + 2 * H);
        // The second Stopped sample has no open range to close and changes nothing.
        usage(acc, vm, off, "Stopped", T0 + 3 * H);
        usage(acc, vm, off, "Running", T0 + 4 * H);
        APICalculateAccountSpendingReply r = ok(accountMsg(acc, T0, T0 + 6 * H), APICalculateAccountSpendingReply.class);
        // Ranges T0..T0+2H and T0+4H..T0+6H at 1 per hour make 4.
        assertEquals(4, r.getTotal(), 1e-9);
        assertEquals(List.of(T0, T0 + 2 * H, T0 + 4 * H, T0 + 6 * H), times(r.getSpending().get(0)));
    }

    /** A sample is priced piece by piece by the prices it crosses; a part no price covers costs nothing. */
    @Test
    void sampleCutAcrossTwoPrices() {
        String acc = account(), off = offering(), vm = Platform.getUuid();
        PriceTableInventory table = table(acc, item(1, T0, off));
        APICreateResourcePriceMsg second = new APICreateResourcePriceMsg();
        second.setPriceTableUuid(table.getUuid());
        second.setResourceName(BM);
        second.setTimeUnit("h");
        second.setPrice(3);
        second.setDateInLong(T0 + 2 * H);
        second.setSystemTags(List.of("bareMetal2ChassisOfferingUuid::" + off));
        ok(second, APICreateResourcePriceEvent.class);
        APIUpdateResourcePriceMsg end = new APIUpdateResourcePriceMsg();
        // The table was created with one item, so index 0 is that price, whose end is pinned here
        // at T0+2H.
        end.setUuid(table.getPrices().get(0).getUuid());
        end.setEndDateInLong(T0 + 2 * H);
        ok(end, APIUpdateResourcePriceEvent.class);
        usage(acc, vm, off, "Running", T0 - H);
        APICalculateAccountSpendingReply r = ok(accountMsg(acc, T0 - H, T0 + 4 * H), APICalculateAccountSpendingReply.class);
        // T0-H..T0 has no price and costs 0; T0..T0+2H at 1 costs 2, and T0+2H..T0+4H at 3 costs
        // 6.
        assertEquals(2 * 1 + 2 * 3, r.getTotal(), 1e-9);
        assertEquals(List.of(T0, T0 + 2 * H, T0 + 2 * H, T0 + 4 * H), times(r.getSpending().get(0)));
    }

    /** Only a price linked to the sample's offering prices it, and an unlinked price prices nothing. */
    @Test
    void priceWithNoOfferingLink() {
        String acc = account(), off = offering(), other = offering();
        String vmA = Platform.getUuid(), vmB = Platform.getUuid(), vmC = Platform.getUuid();
        // Price 5 has no tags and so no link; price 1 is linked to other.
        table(acc, item(5, T0, null), item(1, T0, other));
        usage(acc, vmA, off, "Running", T0);
        usage(acc, vmB, other, "Running", T0);
        usage(acc, vmC, null, "Running", T0);
        APICalculateAccountSpendingReply r = ok(accountMsg(acc, T0, T0 + 2 * H), APICalculateAccountSpendingReply.class);
        assertEquals(2, r.getTotal(), 1e-9);
        // vmA's offering has no linked price and vmC has none at all, so both are left out of the
        // details, not listed at zero.
        assertEquals(List.of(vmB), List.copyOf(byResource(r.getSpending().get(0)).keySet()));
    }

    /**
     * Bills overlapping the period count for their share inside it, one that only touches it not at
     * all; one resource's bills merge into one item, whose entries a simple request leaves out.
     */
    @Test
    void billHalfInsidePeriod() {
        String acc = account(), vm = Platform.getUuid();
        // This bill ends at T0+2H, exactly the period's start, and must add nothing.
        bill("BareMetal2BillingVO", "bareMetal2ChassisOfferingUUid", "o", acc, vm, T0, T0 + 2 * H, 5);
        bill("BareMetal2BillingVO", "bareMetal2ChassisOfferingUUid", "o", acc, vm, T0, T0 + 4 * H, 8);
        bill("BareMetal2BillingVO", "bareMetal2ChassisOfferingUUid", "o", acc, vm, T0 + 4 * H, T0 + 12 * H, 8);
        bill("RootVolumeBillingVO", "volumeSize", 1L, acc, Platform.getUuid(), T0 + H, T0 + 3 * H, 6);
        APICalculateAccountBillingSpendingReply r = ok(billingMsg(acc, T0 + 2 * H, T0 + 10 * H, false), APICalculateAccountBillingSpendingReply.class);
        // The 8 over 4h is cut to its 2h inside, giving 4; the 8 over 8h to its 6h inside, giving
        // 6; the root bill of 6 over 2h to its 1h inside, giving 3.
        assertEquals(4 + 6 + 3, r.getTotal(), 1e-9);
        Map<String, Spending> byType = byType(r.getSpending());
        assertEquals(1, byType.get(BM).getDetails().size());
        BareMetal2Spending bm = (BareMetal2Spending) byType.get(BM).getDetails().get(0);
        assertEquals(10, bm.getSpending(), 1e-9);
        // The clipped entries run T0+2H..T0+4H and T0+4H..T0+10H, merged under one resource item
        // worth 10.
        assertEquals(List.of(T0 + 2 * H, T0 + 4 * H, T0 + 4 * H, T0 + 10 * H), times(byType.get(BM)));
        assertEquals(List.of(4.0, 6.0), bm.getBareMetal2Inventory().stream().map(i -> i.spending).collect(Collectors.toList()));
        assertEquals(T0 + 2 * H, ((RootVolumeSpending) byType.get("rootVolume").getDetails().get(0)).getSizeInventory().get(0).startTime);

        r = ok(billingMsg(acc, T0 + 2 * H, T0 + 10 * H, true), APICalculateAccountBillingSpendingReply.class);
        assertEquals(13, r.getTotal(), 1e-9);
        bm = (BareMetal2Spending) byType(r.getSpending()).get(BM).getDetails().get(0);
        assertEquals(10, bm.getSpending(), 1e-9);
        // The simple request keeps the totals but leaves the item's entry list null.
        assertNull(bm.getBareMetal2Inventory());
    }

    /**
     * The error is read from a reply or an event only so the failure message can show it; the
     * check itself is on the answer's type.
     */
    static <T> T ok(Message msg, Class<T> type) {
        Message answer = call(msg);
        Object error = answer instanceof MessageReply ? ((MessageReply) answer).getError()
                : answer instanceof APIEvent ? ((APIEvent) answer).getError() : null;
        assertTrue(type.isInstance(answer), answer.getClass().getSimpleName() + " " + error);
        return type.cast(answer);
    }

    /**
     * Inserts an offering row with its ResourceVO row; it is named "offering-" plus its uuid.
     */
    static String offering() {
        String uuid = Platform.getUuid();
        sql("INSERT INTO ResourceVO(uuid, resourceName, resourceType) VALUES (?, ?, 'BareMetal2ChassisOfferingVO')", uuid, uuid);
        sql("INSERT INTO BareMetal2ChassisOfferingVO(uuid, name) VALUES (?, ?)", uuid, "offering-" + uuid);
        return uuid;
    }

    /**
     * An hourly bare-metal price; a null offering gives null tags, so the price is linked to no
     * offering.
     */
    static APICreatePriceTableMsg.PriceItem item(double price, long date, String offering) {
        APICreatePriceTableMsg.PriceItem item = new APICreatePriceTableMsg.PriceItem();
        item.setResourceName(BM);
        item.setTimeUnit("h");
        item.setPrice(price);
        item.setDateInLong(date);
        item.setSystemTags(offering == null ? null : List.of("bareMetal2ChassisOfferingUuid::" + offering));
        return item;
    }

    /**
     * Creates the table through the bus, then binds it to the account.
     */
    static PriceTableInventory table(String account, APICreatePriceTableMsg.PriceItem... items) {
        PriceTableInventory table = table(items);
        attach(table.getUuid(), account);
        return table;
    }

    /**
     * Inserts one usage sample; offering may be null, and the vm name follows the "vm-" form used
     * by instance rows.
     */
    static void usage(String account, String vm, String offering, String state, long date) {
        sql("INSERT INTO BareMetal2UsageVO(accountUuid, dateInLong, vmUuid, vmName, bareMetal2ChassisOfferingUuid, state, createDate, lastOpDate)"
                + " VALUES (?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", account, date, vm, "vm-" + vm, offering, state);
    }

    /**
     * billingType comes from the child table's prefix: BareMetal2 gives BareMetal2Instance,
     * anything else gives RootVolume.
     */
    static void bill(String table, String column, Object value, String account, String resource, long start, long end, double spending) {
        String type = table.startsWith("BareMetal2") ? "BareMetal2Instance" : "RootVolume";
        sql("INSERT INTO BillingVO(accountUuid, resourceUuid, resourceName, billingType, hypervisorType, spending, startTime, endTime, createDate, lastOpDate)"
                + " VALUES (?, ?, ?, ?, 'KVM', ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", account, resource, "r-" + resource, type, spending, start, end);
        // The child row takes the account's largest BillingVO id, which relies on the row just
        // inserted having the largest id for that account.
        sql("INSERT INTO " + table + "(id, " + column + ") SELECT MAX(id), ? FROM BillingVO WHERE accountUuid = ?", value, account);
    }

    static APICalculateAccountSpendingMsg accountMsg(String account, long start, long end) {
        APICalculateAccountSpendingMsg msg = new APICalculateAccountSpendingMsg();
        msg.setAccountUuid(account);
        msg.setDateStart(start);
        msg.setDateEnd(end);
        return msg;
    }

    static APICalculateAccountBillingSpendingMsg billingMsg(String account, long start, long end, boolean simple) {
        APICalculateAccountBillingSpendingMsg msg = new APICalculateAccountBillingSpendingMsg();
        msg.setAccountUuid(account);
        msg.setDateStart(start);
        msg.setDateEnd(end);
        // simple=true asks for totals without the per-entry inventories.
        msg.setSimple(simple);
        return msg;
    }

    static Map<String, SpendingDetails> byResource(Spending s) {
        // Collectors.toMap throws on a duplicate key, so this also makes a test fail if one
        // resource appears twice.
        return s.getDetails().stream().collect(Collectors.toMap(SpendingDetails::getResourceUuid, d -> d));
    }

    static Map<String, Spending> byType(List<Spending> spendings) {
        return spendings.stream().collect(Collectors.toMap(Spending::getSpendingType, s -> s));
    }

    /** The start and end of each bare-metal entry of the first item, in time order. */
    static List<Long> times(Spending s) {
        // Takes only the first detail, sorts its entries by start and flattens each to start, end;
        // for example two entries give [s1, e1, s2, e2].
        return ((BareMetal2Spending) s.getDetails().get(0)).getBareMetal2Inventory().stream()
                .sorted((x, y) -> Long.compare(x.startTime, y.startTime))
                .flatMap(i -> Stream.of(i.startTime, i.endTime)).collect(Collectors.toList());
    }
}
