/*
 * Exercises price tables and single prices end to end: each test sends requests through the bus
 * with the inherited call helper, then reads the database directly to see what was stored. The
 * helpers item and price build create requests at fixed prices of 1 and 2; stored and rows then
 * read back single prices and count rows. All tests share one booted node and database for the
 * class, so each makes fresh tables, accounts and offering uuids and filters its counts by them.
 * That keeps rows left by other tests from changing the totals.
 */
package org.fenlario.billing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.billing.table.APIAttachPriceTableToAccountEvent;
import org.fenlario.billing.table.APICreatePriceTableMsg.PriceItem;
import org.fenlario.billing.table.APIDeletePriceTableMsg;
import org.fenlario.billing.table.APIDetachPriceTableFromAccountMsg;
import org.fenlario.billing.table.APIGetAccountPriceTableRefMsg;
import org.fenlario.billing.table.APIGetAccountPriceTableRefReply;
import org.fenlario.billing.table.APIUpdatePriceTableEvent;
import org.fenlario.billing.table.APIUpdatePriceTableMsg;
import org.fenlario.billing.table.PriceTableInventory;
import org.fenlario.billing.table.PriceTableVO;
import org.fenlario.billing.userconfig.APIValidateDiskOfferingUserConfigMsg;
import org.fenlario.billing.userconfig.APIValidateInstanceOfferingUserConfigMsg;
import org.fenlario.core.Platform;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.junit.jupiter.api.Test;

/** Price tables and prices: each request through the bus, then the rules they rest on. */
class PriceTableTest extends NodeTestBase {
    /**
     * System-tag prefixes that tie a price to an offering uuid; the tests expect a gpu tag to
     * yield a PricePciDeviceOfferingRefVO row and a chassis tag a
     * PriceBareMetal2ChassisOfferingRefVO row.
     */
    private static final String GPU_TAG = "gpuOfferingUuid::";
    private static final String CHASSIS_TAG = "bareMetal2ChassisOfferingUuid::";

    /**
     * Builds one entry for a table-creation request at price 1; with no tags given the list is
     * empty rather than null.
     */
    private static PriceItem item(String resourceName, long date, String... tags) {
        PriceItem item = new PriceItem();
        item.setResourceName(resourceName);
        item.setPrice(1);
        item.setDateInLong(date);
        item.setSystemTags(List.of(tags));
        return item;
    }

    /**
     * Creates a single price at price 2 and returns the event unchecked, so callers can test
     * refusals; a null table uuid or date is passed on as null.
     */
    private static APICreateResourcePriceEvent price(String tableUuid, String resourceName, Long date, String... tags) {
        APICreateResourcePriceMsg msg = new APICreateResourcePriceMsg();
        msg.setPriceTableUuid(tableUuid);
        msg.setResourceName(resourceName);
        msg.setPrice(2);
        msg.setDateInLong(date);
        msg.setSystemTags(List.of(tags));
        return call(msg);
    }

    /**
     * Sends an update carrying only the end date, so a null end shows whether an absent value
     * leaves the stored end as it was; the answer is kept as APIEvent so failed answers can be
     * inspected too.
     */
    private static APIEvent updateEnd(String priceUuid, Long end) {
        APIUpdateResourcePriceMsg msg = new APIUpdateResourcePriceMsg();
        msg.setUuid(priceUuid);
        msg.setEndDateInLong(end);
        return call(msg);
    }

    /**
     * Reads the price row itself, so the tests check what was persisted and not only what the
     * event reported.
     */
    private static PriceVO stored(String priceUuid) {
        return dbf().findByUuid(priceUuid, PriceVO.class);
    }

    /**
     * Counts entities with JPQL built as "select count(x) from <entity> x where <where>", binding
     * params in order to ?1, ?2 and so on; a List bound to "in (?1)" counts across several uuids.
     * For example rows("PriceVO", "x.tableUuid = ?1", t) gives the number of prices in table t.
     */
    private static long rows(String entity, String where, Object... params) {
        return dbf().tx(() -> {
            javax.persistence.Query query = dbf().getEntityManager().createQuery("select count(x) from " + entity + " x where " + where);
            for (int i = 0; i < params.length; i++) {
                query.setParameter(i + 1, params[i]);
            }
            return (Long) query.getSingleResult();
        });
    }

    private static boolean ok(Message answer) {
        return answer instanceof APIEvent ? ((APIEvent) answer).isSuccess() : ((MessageReply) answer).isSuccess();
    }

    /**
     * Returns the first price with that resource name; if there is none, get() throws and the test
     * fails.
     */
    private static String uuidOf(PriceTableInventory table, String resourceName) {
        return table.getPrices().stream().filter(p -> p.getResourceName().equals(resourceName)).findFirst().get().getUuid();
    }

    @Test
    void createPriceTableStoresPricesResourceRowsTagsAndOfferingLinks() {
        String gpuOffering = Platform.getUuid(), chassisOffering = Platform.getUuid();
        // The items are submitted as memory, cpu, gpu, bareMetal2Instance, with dates 2000, 1000,
        // 3000 and 4000.
        PriceTableInventory inv = table(item("memory", 2000), item("cpu", 1000),
                item("gpu", 3000, GPU_TAG + gpuOffering), item("bareMetal2Instance", 4000, CHASSIS_TAG + chassisOffering));
        assertNotNull(dbf().findByUuid(inv.getUuid(), PriceTableVO.class));
        // The expected order follows ascending dateInLong (1000, 2000, 3000, 4000), not the order
        // in which the items were submitted.
        assertEquals(List.of("cpu", "memory", "gpu", "bareMetal2Instance"), inv.getPrices().stream().map(PriceInventory::getResourceName).toList());
        for (PriceInventory p : inv.getPrices()) {
            assertEquals(inv.getUuid(), stored(p.getUuid()).getTableUuid());
            // Every price must belong to the new table and also have a ResourceVO row typed
            // PriceVO.
            assertEquals(1, rows("ResourceVO", "x.uuid = ?1 and x.resourceType = 'PriceVO'", p.getUuid()));
        }
        String gpu = uuidOf(inv, "gpu"), bm = uuidOf(inv, "bareMetal2Instance");
        // The gpu tag is stored as a system tag on the price and also produces a link row to the
        // gpu offering; the chassis tag produces the chassis link.
        assertEquals(1, rows("SystemTagVO", "x.resourceUuid = ?1 and x.tag = ?2", gpu, GPU_TAG + gpuOffering));
        assertEquals(1, rows("PricePciDeviceOfferingRefVO", "x.priceUuid = ?1 and x.pciDeviceOfferingUuid = ?2", gpu, gpuOffering));
        assertEquals(1, rows("PriceBareMetal2ChassisOfferingRefVO", "x.priceUuid = ?1 and x.bareMetal2ChassisOfferingUuid = ?2", bm, chassisOffering));
    }

    @Test
    void updatePriceTable() {
        PriceTableInventory inv = table(item("cpu", 1000));
        APIUpdatePriceTableMsg msg = new APIUpdatePriceTableMsg();
        msg.setUuid(inv.getUuid());
        msg.setName("renamed");
        msg.setDescription("new");
        APIUpdatePriceTableEvent evt = call(msg);
        // Both the returned inventory and the stored row must show the new name and description.
        assertEquals("renamed", evt.getInventory().getName());
        PriceTableVO vo = dbf().findByUuid(inv.getUuid(), PriceTableVO.class);
        assertEquals("renamed", vo.getName());
        assertEquals("new", vo.getDescription());
    }

    @Test
    void deletePriceTableTakesItsPricesAndTheirResourceRows() {
        PriceTableInventory inv = table(item("cpu", 1000), item("memory", 1000));
        // Copied into an ArrayList because Stream.toList() returns an unmodifiable list and the
        // table uuid is added next.
        List<String> uuids = new ArrayList<>(inv.getPrices().stream().map(PriceInventory::getUuid).toList());
        uuids.add(inv.getUuid());
        APIDeletePriceTableMsg msg = new APIDeletePriceTableMsg();
        msg.setUuid(inv.getUuid());
        assertTrue(ok(call(msg)));
        assertEquals(0, rows("PriceVO", "x.tableUuid = ?1", inv.getUuid()));
        // Neither the prices nor the table may keep a ResourceVO row after the delete.
        assertEquals(0, rows("ResourceVO", "x.uuid in (?1)", uuids));
    }

    @Test
    void attachPriceTableToAccount() {
        // A table created with no items is enough for the binding tests.
        String table = table().getUuid(), account = account();
        APIAttachPriceTableToAccountEvent evt = attach(table, account);
        assertEquals(table, evt.getInventory().getUuid());
        assertEquals(1, rows("AccountPriceTableRefVO", "x.accountUuid = ?1 and x.tableUuid = ?2", account, table));
    }

    @Test
    void detachPriceTableFromAccountIsAuditedByTheTableAndAMissingBindingIsNoError() {
        String table = table().getUuid(), account = account();
        attach(table, account);
        // A raw request line for node.handle: the class name, a space, then the JSON body.
        String line = APIDetachPriceTableFromAccountMsg.class.getName() + " {\"tableUuid\":\"" + table + "\",\"accountUuid\":\"" + account + "\"}";
        // The second pass detaches a binding that no longer exists; it must still succeed and
        // report the same audit entry.
        for (int i = 0; i < 2; i++) {
            String out = node.handle(line);
            assertTrue(out.contains("\"success\":true"), out);
            // The audit names the table, typed PriceTableVO, not the account.
            assertTrue(out.contains("\"audit\":{\"resourceUuid\":\"" + table + "\",\"resourceType\":\"PriceTableVO\"}"), out);
            assertEquals(0, rows("AccountPriceTableRefVO", "x.accountUuid = ?1", account));
        }
    }

    @Test
    void accountPriceTableIsTheBoundTableOrNone() {
        String table = table().getUuid(), account = account();
        attach(table, account);
        APIGetAccountPriceTableRefMsg msg = new APIGetAccountPriceTableRefMsg();
        msg.setAccountUuid(account);
        assertEquals(table, ((APIGetAccountPriceTableRefReply) call(msg)).getInventory().getUuid());
        msg = new APIGetAccountPriceTableRefMsg();
        // A freshly created account has no binding, so the lookup succeeds with a null inventory
        // instead of an error.
        msg.setAccountUuid(account());
        APIGetAccountPriceTableRefReply unbound = call(msg);
        assertTrue(unbound.isSuccess());
        assertNull(unbound.getInventory());
    }

    @Test
    void createPriceClosesTheCurrentPriceAtTheNewStart() {
        String table = table().getUuid();
        PriceInventory first = price(table, "cpu", 1000L).getInventory();
        // The price starting at 2000 must end the open price at exactly 2000 and itself stay open,
        // with a null end.
        APICreateResourcePriceEvent evt = price(table, "cpu", 2000L);
        assertEquals(table, evt.getInventory().getTableUuid());
        assertEquals(2000L, evt.getInventory().getDateInLong());
        assertEquals(2000L, stored(first.getUuid()).getEndDateInLong());
        assertNull(stored(evt.getInventory().getUuid()).getEndDateInLong());
    }

    @Test
    void updatePriceEnd() {
        String price = price(table().getUuid(), "cpu", 1000L).getInventory().getUuid();
        APIUpdateResourcePriceEvent evt = (APIUpdateResourcePriceEvent) updateEnd(price, 5000L);
        assertEquals(5000L, evt.getInventory().getEndDateInLong());
        assertEquals(5000L, stored(price).getEndDateInLong());
    }

    @Test
    void validateInstanceOfferingUserConfig() {
        APIValidateInstanceOfferingUserConfigMsg msg = new APIValidateInstanceOfferingUserConfigMsg();
        // A JSON object is accepted and a non-JSON string is refused.
        msg.setUserConfig("{\"rootVolume\":{\"priceKeyName\":\"ssd\"}}");
        assertTrue(ok(call(msg)));
        msg = new APIValidateInstanceOfferingUserConfigMsg();
        msg.setUserConfig("not json");
        assertFalse(ok(call(msg)));
    }

    @Test
    void validateDiskOfferingUserConfig() {
        APIValidateDiskOfferingUserConfigMsg msg = new APIValidateDiskOfferingUserConfigMsg();
        msg.setUserConfig("{\"volume\":{\"priceKeyName\":\"ssd\"}}");
        assertTrue(ok(call(msg)));
        msg = new APIValidateDiskOfferingUserConfigMsg();
        // "[1]" parses as JSON but is an array, and the test expects it to be refused.
        msg.setUserConfig("[1]");
        assertFalse(ok(call(msg)));
    }

    @Test
    void aNewPriceClosesOnlyTheOpenPriceOfItsTableAndResourceAndNeverStartsBeforeIt() {
        String table = table().getUuid(), other = table().getUuid();
        // cpu opens at 2000 in table; memory in the same table and cpu in the other table are open
        // prices that the next steps must not touch.
        String cpu = price(table, "cpu", 2000L).getInventory().getUuid();
        String memory = price(table, "memory", 1000L).getInventory().getUuid();
        String otherCpu = price(other, "cpu", 1000L).getInventory().getUuid();

        // 1500 is earlier than the open cpu price's start of 2000, so the request is refused, no
        // third row is added and the cpu price stays open.
        APICreateResourcePriceEvent refused = price(table, "cpu", 1500L);
        assertFalse(refused.isSuccess());
        assertTrue(refused.getError().getDetails().contains("dateInLong is less than 2000"), refused.getError().toString());
        assertEquals(2, rows("PriceVO", "x.tableUuid = ?1", table));
        assertNull(stored(cpu).getEndDateInLong());

        // A cpu price at 3000 may close only the open cpu price of this table.
        price(table, "cpu", 3000L);
        assertNull(stored(memory).getEndDateInLong());
        assertNull(stored(otherCpu).getEndDateInLong());

        assertNotNull(dbf().findByUuid(BillingConstants.DEFAULT_PRICE_TABLE_UUID, PriceTableVO.class));
        // The default table exists, and a price with no table uuid and no date is placed in it.
        assertEquals(BillingConstants.DEFAULT_PRICE_TABLE_UUID, price(null, "pubIpVipBandwidthIn", null).getInventory().getTableUuid());
    }

    @Test
    void createdPricesCarryTheirTagsAndOfferingLinks() {
        String table = table().getUuid(), gpuOffering = Platform.getUuid(), chassisOffering = Platform.getUuid();
        String gpu = price(table, "gpu", 1000L, GPU_TAG + gpuOffering).getInventory().getUuid();
        String bm = price(table, "bareMetal2Instance", 1000L, CHASSIS_TAG + chassisOffering).getInventory().getUuid();
        String cpu = price(table, "cpu", 1000L).getInventory().getUuid();
        // Only the chassis-tagged price carries the chassis tag; the next lines check that no link
        // was made across resources.
        assertEquals(1, rows("SystemTagVO", "x.resourceUuid = ?1 and x.tag = ?2", bm, CHASSIS_TAG + chassisOffering));
        assertEquals(1, rows("PricePciDeviceOfferingRefVO", "x.priceUuid = ?1 and x.pciDeviceOfferingUuid = ?2", gpu, gpuOffering));
        assertEquals(1, rows("PriceBareMetal2ChassisOfferingRefVO", "x.priceUuid = ?1 and x.bareMetal2ChassisOfferingUuid = ?2", bm, chassisOffering));
        assertEquals(0, rows("PricePciDeviceOfferingRefVO", "x.priceUuid in (?1)", List.of(bm, cpu)));
        assertEquals(0, rows("PriceBareMetal2ChassisOfferingRefVO", "x.priceUuid in (?1)", List.of(gpu, cpu)));
    }

    @Test
    void updatesKeepWhatIsNotGivenAndRefuseUnknownUuids() {
        PriceTableInventory inv = table(item("cpu", 1000));
        String price = inv.getPrices().get(0).getUuid();
        // The end is set to 5000 first, so the null update that follows can show that the stored
        // end is kept.
        updateEnd(price, 5000L);
        assertTrue(updateEnd(price, null).isSuccess());
        assertEquals(5000L, stored(price).getEndDateInLong());
        // An update naming a price uuid that does not exist is refused.
        assertFalse(updateEnd(Platform.getUuid(), 1L).isSuccess());

        APIUpdatePriceTableMsg msg = new APIUpdatePriceTableMsg();
        msg.setUuid(inv.getUuid());
        // Only the description is given, so the name must stay as created.
        msg.setDescription("only");
        assertEquals(inv.getName(), ((APIUpdatePriceTableEvent) call(msg)).getInventory().getName());
        msg = new APIUpdatePriceTableMsg();
        msg.setUuid(Platform.getUuid());
        msg.setName("x");
        // An update naming a table uuid that does not exist is refused.
        assertFalse(ok(call(msg)));
    }

    @Test
    void detachRemovesOnlyThatBindingOfTheAccount() {
        String table = table().getUuid(), kept = table().getUuid(), account = account();
        attach(table, account);
        // The account is bound to two tables at once, so the detach must pick its row by both
        // uuids.
        attach(kept, account);
        APIDetachPriceTableFromAccountMsg msg = new APIDetachPriceTableFromAccountMsg();
        msg.setTableUuid(table);
        msg.setAccountUuid(account);
        assertTrue(ok(call(msg)));
        assertEquals(1, rows("AccountPriceTableRefVO", "x.accountUuid = ?1 and x.tableUuid = ?2", account, kept));
        assertEquals(1, rows("AccountPriceTableRefVO", "x.accountUuid = ?1", account));
    }
}
