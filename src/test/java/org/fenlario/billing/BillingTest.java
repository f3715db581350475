/*
 * Integration tests that drive billing through a running node's message bus and read the results
 * straight from the database. The fixture inserts one bare-metal chassis, five accounts with
 * instances and five price tables. Ordered tests then switch billing on and off through global
 * config, generate and delete bills, delete prices and rebind an account. All tests share static
 * state and the node's billing loop, so each depends on what earlier ones left behind; for
 * example, test 8 destroys dRun before the periodic tests run. Every API call goes through ok(),
 * which fails unless the event reports success.
 */
package org.fenlario.billing;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.util.List;

import org.fenlario.billing.generator.APIGenerateAccountBillingMsg;
import org.fenlario.billing.generator.BillingVO;
import org.fenlario.billing.generator.BillingVO_;
import org.fenlario.billing.generator.baremetal2.BareMetal2BillingVO;
import org.fenlario.billing.generator.baremetal2.BareMetal2UsageHistoryVO;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2UsageAO_;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2UsageVO;
import org.fenlario.billing.table.APIChangeAccountPriceTableBindingMsg;
import org.fenlario.billing.table.APICreatePriceTableMsg;
import org.fenlario.billing.table.AccountPriceTableRefVO;
import org.fenlario.billing.table.AccountPriceTableRefVO_;
import org.fenlario.billing.table.PriceTableInventory;
import org.fenlario.core.Platform;
import org.fenlario.core.db.Q;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.Message;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Usage and bills through the bus; billing is global state, so the tests run in order. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BillingTest extends NodeTestBase {
    /**
     * Milliseconds in one day, used to date prices one or two days back.
     */
    static final long DAY = 86400000L;
    /**
     * Chassis offering named in every price item's system tag and stored on the chassis row.
     */
    static String offering = Platform.getUuid(), chassis;
    /**
     * Accounts and instance uuids set in fixture. The Run suffix marks a running instance on the
     * chassis.
     */
    static String a, b, c, d, g, aRun, aNoChassis, aDestroyed, bRun, dRun;
    /**
     * Inventories taken when each table was created; price() rereads their prices from the
     * database.
     */
    static PriceTableInventory t, t2, t2b, td, t3;

    @BeforeAll
    static void fixture() {
        chassis = Platform.getUuid();
        // The chassis needs both a ResourceVO row and a BareMetal2ChassisVO row pointing at
        // offering.
        sql("INSERT INTO ResourceVO(uuid, resourceName, resourceType) VALUES (?, ?, 'BareMetal2ChassisVO')", chassis, chassis);
        sql("INSERT INTO BareMetal2ChassisVO(uuid, name, chassisOfferingUuid) VALUES (?, ?, ?)", chassis, chassis, offering);
        // Taken once, so every price date shares one reference point.
        long now = System.currentTimeMillis();
        a = account();
        // a gets a running instance on the chassis, one with neither chassis nor offering, and a
        // destroyed one; only the first must get usage and bills.
        aRun = instance(a, "Running", chassis, null);
        aNoChassis = instance(a, "Running", null, null);
        aDestroyed = instance(a, "Destroyed", chassis, null);
        b = account();
        bRun = instance(b, "Running", chassis, null);
        c = account();
        instance(c, "Running", chassis, null);
        d = account();
        dRun = instance(d, "Running", chassis, null);
        g = account();
        instance(g, "Running", chassis, null);
        // t charges 2 per second from a day ago; t3 charges 5.
        t = table(item(2, "s", now - DAY));
        // t2 and t2b are twins: a price of 1 from two days ago, ended where a price of 3 starts a
        // day ago. One twin serves the plain deletion in test 7, the other the cutoff deletion.
        t2 = ended(table(item(1, "s", now - 2 * DAY), item(3, "s", now - DAY)));
        t2b = ended(table(item(1, "s", now - 2 * DAY), item(3, "s", now - DAY)));
        // td adds a price in unit "x", which billing rejects in test 8.
        td = table(item(1, "s", now - DAY), item(1, "x", now - DAY));
        t3 = table(item(5, "s", now - DAY));
        // a, b and g are billed by t, c by t2 and d by td; t2b and t3 start unbound.
        attach(t.getUuid(), a);
        attach(t.getUuid(), b);
        attach(t.getUuid(), g);
        attach(t2.getUuid(), c);
        attach(td.getUuid(), d);
    }

    /**
     * Enabling billing starts usage recording. await polls until both running chassis instances
     * have rows; the instance without chassis or offering and the destroyed one must still have
     * none.
     */
    @Test
    @Order(1)
    void billingOnWritesUsageOfBillableInstancesOnly() {
        config("enable", "true");
        await(() -> !usage(aRun).isEmpty() && !usage(bRun).isEmpty());
        assertTrue(usage(aNoChassis).isEmpty());
        assertTrue(usage(aDestroyed).isEmpty());
    }

    /**
     * States Starting, Running, Stopping, Stopped and Rebooting are billable; Destroyed,
     * Destroying and Unknown are not.
     */
    @Test
    @Order(2)
    void billableStates() {
        String s = account();
        String ownOffering = Platform.getUuid();
        List<String> billable = List.of("Starting", "Running", "Stopping", "Stopped", "Rebooting").stream()
                .map(state -> instance(s, state, chassis, null)).toList();
        List<String> notBillable = List.of("Destroyed", "Destroying", "Unknown").stream()
                .map(state -> instance(s, state, chassis, null)).toList();
        String noChassis = instance(s, "Running", null, ownOffering);
        String both = instance(s, "Running", chassis, ownOffering);
        config("enable", "true");
        // size() == 1 also checks that no billable state gets a second usage row.
        await(() -> billable.stream().allMatch(i -> usage(i).size() == 1) && !usage(noChassis).isEmpty() && !usage(both).isEmpty());
        notBillable.forEach(i -> assertTrue(usage(i).isEmpty(), i));
        // An instance with its own offering but no chassis is recorded as Stopped with that
        // offering; with both, its own offering wins over the chassis's.
        assertEquals("Stopped", usage(noChassis).get(0).getState());
        assertEquals(ownOffering, usage(noChassis).get(0).getBareMetal2ChassisOfferingUuid());
        assertEquals("Running", usage(both).get(0).getState());
        assertEquals(ownOffering, usage(both).get(0).getBareMetal2ChassisOfferingUuid());
    }

    @Test
    @Order(3)
    void billsOnDemand() {
        // Generating only for "rootVolume" must leave a with no bare-metal bills; null then bills
        // a.
        generate(a, "rootVolume");
        assertTrue(bills(a).isEmpty(), "only the generators of the asked spending type run");
        generate(a, null);
        List<BareMetal2BillingVO> bills = bills(a);
        assertFalse(bills.isEmpty());
        // Every bill belongs to aRun, at t's price of 2 per second.
        for (BareMetal2BillingVO bill : bills) {
            assertEquals(aRun, bill.getResourceUuid());
            assertPriced(2, bill);
        }
    }

    @Test
    @Order(4)
    void billsStartAtTheLastBillsEnd() throws Exception {
        // Two generations 30 ms apart, so the second covers a non-empty span.
        generate(a, null);
        Thread.sleep(30);
        generate(a, null);
        List<BareMetal2BillingVO> bills = bills(a);
        assertTrue(bills.size() >= 2);
        // Bills are contiguous: each starts exactly where the previous one ends.
        for (int i = 1; i < bills.size(); i++) {
            assertEquals(bills.get(i - 1).getEndTime(), bills.get(i).getStartTime());
        }
        long usageStart = usage(aRun).get(0).getDateInLong();
        // The usage row's dateInLong is expected to sit at the last bill's end.
        assertEquals(bills.get(bills.size() - 1).getEndTime(), usageStart);

        // A hand-inserted BillingVO ending 5 ms later must become the starting point, so the next
        // bill starts at usageStart + 5.
        sql("INSERT INTO BillingVO(accountUuid, billingType, spending, startTime, endTime) VALUES (?, 'BareMetal2Instance', 0, ?, ?)",
                a, usageStart, usageStart + 5);
        Thread.sleep(30);
        generate(a, null);
        bills = bills(a);
        assertEquals(usageStart + 5, bills.get(bills.size() - 1).getStartTime());
    }

    @Test
    @Order(5)
    void deleteBillsOfAnAccount() {
        generate(a, null);
        generate(b, null);
        long bBills = billCount(b);
        assertTrue(billCount(a) > 0 && bBills > 0);
        // Null bounds delete all of a's bills; b's count must not change.
        deleteBills(a, null, null);
        assertEquals(0, billCount(a));
        assertEquals(bBills, billCount(b));
    }

    @Test
    @Order(6)
    void deleteBillsInBatchesAndByCreateDate() {
        String e = Platform.getUuid(), f = Platform.getUuid();
        Timestamp t0 = new Timestamp(System.currentTimeMillis() - 60000);
        // 12001 rows for e, one per X from H2's SYSTEM_RANGE, so the deletion has many rows to
        // work through.
        sql("INSERT INTO BillingVO(accountUuid, spending, startTime, endTime, createDate, lastOpDate) SELECT ?, 1, X, X + 1, ?, ? FROM SYSTEM_RANGE(1, 12001)", e, t0, t0);
        // f gets four bills created at t0, t0+1s, t0+2s and t0+3s.
        for (int i = 0; i < 4; i++) {
            Timestamp at = new Timestamp(t0.getTime() + i * 1000L);
            sql("INSERT INTO BillingVO(accountUuid, spending, startTime, endTime, createDate, lastOpDate) VALUES (?, 1, 0, 1, ?, ?)", f, at, at);
        }
        deleteBills(e, null, null);
        assertEquals(0, billCount(e));
        assertEquals(4, billCount(f));
        // Bounds of t0+1000 and t0+2000 remove the bills created at +1s and +2s, so both ends are
        // inclusive on createDate; only t0 and t0+3s remain.
        deleteBills(f, t0.getTime() + 1000, t0.getTime() + 2000);
        assertEquals(List.of(t0, new Timestamp(t0.getTime() + 3000)), Q.New(BillingVO.class).select(BillingVO_.createDate)
                .eq(BillingVO_.accountUuid, f).orderBy(BillingVO_.createDate, true).listValues());
    }

    @Test
    @Order(7)
    void deletePriceGivesItsPeriodBackToThePreviousPrice() {
        // A plain delete of t2's later price reopens the earlier one, whose endDateInLong becomes
        // null. c is billed first, and at 3, the price then in force.
        deletePrice(t2.getPrices().get(1).getUuid(), false);
        assertNull(dbf().findByUuid(t2.getPrices().get(1).getUuid(), PriceVO.class));
        assertNull(price(t2, 0).getEndDateInLong());
        List<BareMetal2BillingVO> bills = bills(c);
        assertFalse(bills.isEmpty(), "the table's accounts are billed before the price goes");
        bills.forEach(bill -> assertPriced(3, bill));

        // With cutoff, t2b's earlier price keeps its end at the deleted price's start.
        deletePrice(t2b.getPrices().get(1).getUuid(), true);
        assertEquals(t2b.getPrices().get(1).getDateInLong(), price(t2b, 0).getEndDateInLong());
    }

    @Test
    @Order(8)
    void oneAccountsBillingErrorStopsThePriceDeletion() {
        // Deleting a td price bills d first. The "x" unit makes that fail, so the event reports an
        // error, the price survives and d gets no bills.
        APIDeleteResourcePriceMsg msg = new APIDeleteResourcePriceMsg();
        msg.setUuid(td.getPrices().get(0).getUuid());
        APIEvent evt = call(msg);
        assertFalse(evt.isSuccess());
        assertTrue(evt.getError().getDetails().contains("unknown time unit"), evt.getError().toString());
        assertNotNull(price(td, 0));
        assertTrue(bills(d).isEmpty());
        // Destroyed is not billable (test 2), so dRun stops giving later runs usage priced by td.
        sql("UPDATE BareMetal2InstanceVO SET state = 'Destroyed' WHERE uuid = ?", dRun);
    }

    @Test
    @Order(9)
    void changeTableBillsTheAccountThenBindsItToTheNewTableAlone() throws Exception {
        APIChangeAccountPriceTableBindingMsg msg = new APIChangeAccountPriceTableBindingMsg();
        msg.setAccountUuid(g);
        msg.setTableUuid(t3.getUuid());
        // Rebinding first bills g under t, so old bills are at 2, then leaves one binding row
        // naming t3.
        ok(msg);
        assertEquals(List.of(t3.getUuid()), Q.New(AccountPriceTableRefVO.class).select(AccountPriceTableRefVO_.tableUuid)
                .eq(AccountPriceTableRefVO_.accountUuid, g).listValues());
        List<BareMetal2BillingVO> old = bills(g);
        assertFalse(old.isEmpty());
        old.forEach(bill -> assertPriced(2, bill));

        Thread.sleep(30);
        generate(g, null);
        List<BareMetal2BillingVO> bills = bills(g);
        // One more generation adds exactly one bill, priced at t3's 5 per second.
        assertEquals(old.size() + 1, bills.size());
        assertPriced(5, bills.get(bills.size() - 1));
    }

    @Test
    @Order(10)
    void periodicRunStoresBills() {
        // Switching off empties current usage; await waits for that before the start time is
        // taken.
        config("enable", "false");
        await(() -> Q.New(BareMetal2UsageVO.class).count() == 0);
        long start = System.currentTimeMillis();
        config("interval", "1");
        config("enable", "true");
        // No generate call is made here, so a bill of b starting after start can only come from
        // the periodic run.
        await(() -> bills(b).stream().anyMatch(bill -> bill.getStartTime() >= start));
        bills(b).forEach(bill -> assertPriced(2, bill));
    }

    @Test
    @Order(11)
    void cleanupEmptiesBothUsageTables() {
        // Waits until both usage tables hold rows, so the cleanup has something to remove in each.
        await(() -> Q.New(BareMetal2UsageVO.class).count() > 0 && Q.New(BareMetal2UsageHistoryVO.class).count() > 0);
        ok(new APICleanupBillingUsageMsg());
        assertEquals(0, Q.New(BareMetal2UsageVO.class).count());
        assertEquals(0, Q.New(BareMetal2UsageHistoryVO.class).count());
    }

    @Test
    @Order(12)
    void billingOffEmptiesUsageAndStopsTheRun() throws Exception {
        config("enable", "true");
        await(() -> !usage(bRun).isEmpty());
        config("enable", "false");
        await(() -> Q.New(BareMetal2UsageVO.class).count() == 0);
        Thread.sleep(1500);
        // A usage row inserted by hand for b while billing is off.
        sql("INSERT INTO BareMetal2UsageVO(accountUuid, dateInLong, vmUuid, state, bareMetal2ChassisOfferingUuid) VALUES (?, ?, ?, 'Running', ?)", b, System.currentTimeMillis() - 1000, bRun, offering);
        long bills = billCount(b);
        Thread.sleep(2500);
        // b's bill count must stay the same for 2.5 s, even with test 10's interval still set.
        assertEquals(bills, billCount(b), "no run bills the usage once billing is off");
    }

    /**
     * Spending must equal price per second times the span: 2 over a 1500 ms bill gives 2 × 1500 /
     * 1000 = 3.0, within 1e-9. The first check rejects empty or reversed spans.
     */
    static void assertPriced(double price, BillingVO bill) {
        assertTrue(bill.getEndTime() > bill.getStartTime());
        assertEquals(price * (bill.getEndTime() - bill.getStartTime()) / 1000.0, bill.getSpending(), 1e-9);
    }

    /**
     * Sends a billing-category global config update as raw JSON text and checks the reply text for
     * "success":true. name and value are pasted in unescaped, so they must not contain quotes.
     */
    static void config(String name, String value) {
        String out = node.handle("org.fenlario.core.config.APIUpdateGlobalConfigMsg "
                + "{\"category\":\"billing\",\"name\":\"" + name + "\",\"value\":\"" + value + "\"}");
        assertTrue(out.contains("\"success\":true"), out);
    }

    /**
     * T is inferred from the caller. A failure message carries the event's error text.
     */
    static <T extends APIEvent> T ok(Message msg) {
        T evt = call(msg);
        assertTrue(evt.isSuccess(), String.valueOf(evt.getError()));
        return evt;
    }

    /**
     * A null spendingType is what billed a's instance in test 3.
     */
    static void generate(String account, String spendingType) {
        APIGenerateAccountBillingMsg msg = new APIGenerateAccountBillingMsg();
        msg.setAccountUuid(account);
        msg.setSpendingType(spendingType);
        ok(msg);
    }

    /**
     * Null start and end delete all of the account's bills, as test 5 checks.
     */
    static void deleteBills(String account, Long start, Long end) {
        APIDeleteBillingMsg msg = new APIDeleteBillingMsg();
        msg.setAccountUuid(account);
        msg.setStartTime(start);
        msg.setEndTime(end);
        ok(msg);
    }

    /**
     * Without cutoff, the previous price is reopened; with it, the previous price keeps its end
     * (test 7).
     */
    static void deletePrice(String uuid, boolean cutoff) {
        APIDeleteResourcePriceMsg msg = new APIDeleteResourcePriceMsg();
        msg.setUuid(uuid);
        msg.setCutoffPrice(cutoff);
        ok(msg);
    }

    /**
     * Rows for one instance in the current usage table only, not the history table.
     */
    static List<BareMetal2UsageVO> usage(String instance) {
        return Q.New(BareMetal2UsageVO.class).eq(BareMetal2UsageAO_.vmUuid, instance).list();
    }

    /**
     * Only bare-metal bills, in ascending startTime, so the last element is the latest bill.
     */
    static List<BareMetal2BillingVO> bills(String account) {
        return Q.New(BareMetal2BillingVO.class).eq(BillingVO_.accountUuid, account).orderBy(BillingVO_.startTime, true).list();
    }

    /**
     * Counts BillingVO rows of every type, including ones inserted by hand.
     */
    static long billCount(String account) {
        return Q.New(BillingVO.class).eq(BillingVO_.accountUuid, account).count();
    }

    /**
     * Rereads from the database rather than the inventory snapshot; the result is null once the
     * price is deleted, as test 7 checks.
     */
    static PriceVO price(PriceTableInventory table, int i) {
        return dbf().findByUuid(table.getPrices().get(i).getUuid(), PriceVO.class);
    }

    /**
     * Every item prices "bareMetal2Instance" under the shared offering's tag.
     */
    static APICreatePriceTableMsg.PriceItem item(double price, String timeUnit, long date) {
        APICreatePriceTableMsg.PriceItem item = new APICreatePriceTableMsg.PriceItem();
        item.setResourceName("bareMetal2Instance");
        item.setPrice(price);
        item.setTimeUnit(timeUnit);
        item.setDateInLong(date);
        item.setSystemTags(List.of("bareMetal2ChassisOfferingUuid::" + offering));
        return item;
    }

    /** The table's first price ends where its second starts. */
    static PriceTableInventory ended(PriceTableInventory table) {
        // Relies on prices being ordered by dateInLong, so index 0 is the earlier price. The
        // returned inventory is the same snapshot and does not show the new end.
        APIUpdateResourcePriceMsg msg = new APIUpdateResourcePriceMsg();
        msg.setUuid(table.getPrices().get(0).getUuid());
        msg.setEndDateInLong(table.getPrices().get(1).getDateInLong());
        ok(msg);
        return table;
    }
}
