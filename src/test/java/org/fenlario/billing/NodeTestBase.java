package org.fenlario.billing;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.fenlario.billing.table.APIAttachPriceTableToAccountEvent;
import org.fenlario.billing.table.APIAttachPriceTableToAccountMsg;
import org.fenlario.billing.table.APICreatePriceTableEvent;
import org.fenlario.billing.table.APICreatePriceTableMsg;
import org.fenlario.billing.table.PriceTableInventory;
import org.fenlario.core.NodeMain;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.message.Message;
import org.junit.jupiter.api.BeforeAll;

/**
 * Boots the stand-in node (its Spring context and every component, as NodeMain does) once per
 * test class, on its own in-memory database, and talks to the module through the bus.
 */
public abstract class NodeTestBase {
    protected static NodeMain node;

    @BeforeAll
    static void boot() {
        if (node == null) {
            System.setProperty("fenlario.db.url", "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
            node = new NodeMain();
        }
    }

    /** Sends the message through the bus and answers its reply, or its event for an API message. */
    @SuppressWarnings("unchecked")
    protected static <T extends Message> T call(Message msg) {
        try {
            return (T) node.call(msg);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected static DatabaseFacade dbf() {
        return DatabaseFacade.getInstance();
    }

    /** Runs native SQL (a host row, a bill) in a transaction; values are parameters. */
    protected static void sql(String sql, Object... params) {
        dbf().tx(() -> {
            javax.persistence.Query query = dbf().getEntityManager().createNativeQuery(sql);
            for (int i = 0; i < params.length; i++) {
                query.setParameter(i + 1, params[i]);
            }
            return query.executeUpdate();
        });
    }

    /** A new account row. */
    protected static String account() {
        String uuid = Platform.getUuid();
        sql("INSERT INTO ResourceVO(uuid, resourceName, resourceType) VALUES (?, ?, 'AccountVO')", uuid, uuid);
        sql("INSERT INTO AccountVO(uuid, name) VALUES (?, ?)", uuid, uuid);
        return uuid;
    }

    /** A new bare-metal instance row of the account, in the state, on the chassis and offering (either may be null). */
    protected static String instance(String accountUuid, String state, String chassisUuid, String offeringUuid) {
        String uuid = Platform.getUuid();
        sql("INSERT INTO ResourceVO(uuid, resourceName, resourceType) VALUES (?, ?, 'BareMetal2InstanceVO')", uuid, uuid);
        sql("INSERT INTO BareMetal2InstanceVO(uuid, name, state, chassisUuid, chassisOfferingUuid) VALUES (?, ?, ?, ?, ?)",
                uuid, "vm-" + uuid, state, chassisUuid, offeringUuid);
        sql("INSERT INTO AccountResourceRefVO(ownerAccountUuid, resourceUuid, resourceType) VALUES (?, ?, 'BareMetal2InstanceVO')", accountUuid, uuid);
        return uuid;
    }

    /** A new price table with the prices, created through the bus. */
    protected static PriceTableInventory table(APICreatePriceTableMsg.PriceItem... items) {
        APICreatePriceTableMsg msg = new APICreatePriceTableMsg();
        msg.setName("t-" + Platform.getUuid());
        msg.setPrices(List.of(items));
        APICreatePriceTableEvent evt = call(msg);
        assertTrue(evt.isSuccess(), String.valueOf(evt.getError()));
        return evt.getInventory();
    }

    /** Binds the account to the table through the bus. */
    protected static APIAttachPriceTableToAccountEvent attach(String tableUuid, String accountUuid) {
        APIAttachPriceTableToAccountMsg msg = new APIAttachPriceTableToAccountMsg();
        msg.setTableUuid(tableUuid);
        msg.setAccountUuid(accountUuid);
        APIAttachPriceTableToAccountEvent evt = call(msg);
        assertTrue(evt.isSuccess(), String.valueOf(evt.getError()));
        return evt;
    }

    /** Waits up to 20 seconds for the condition. */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline, "condition not met in time");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
