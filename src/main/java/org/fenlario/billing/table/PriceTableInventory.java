/*
 * API view of a price table. valueOf copies a PriceTableVO's own fields, then queries every
 * PriceVO whose tableUuid is the table's uuid, ordered by dateInLong ascending, and converts them
 * with PriceInventory.valueOf. The prices are read once, at valueOf time. Later changes therefore
 * do not show in an existing inventory, which is why BillingTest rereads prices with price() after
 * ended().
 */
package org.fenlario.billing.table;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import org.fenlario.billing.PriceInventory;
import org.fenlario.billing.PriceVO;
import org.fenlario.billing.PriceVO_;
import org.fenlario.core.db.Q;

/** The API view of a PriceTableVO with its prices, oldest first. */
public class PriceTableInventory implements Serializable {
    private String uuid;
    private String name;
    private String description;
    private Timestamp createDate;
    private Timestamp lastOpDate;
    /**
     * Earliest price first; index 0 is the oldest dateInLong.
     */
    private List<PriceInventory> prices;

    public PriceTableInventory() {
    }

    public static PriceTableInventory valueOf(PriceTableVO vo) {
        PriceTableInventory inv = new PriceTableInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setDescription(vo.getDescription());
        inv.setCreateDate(vo.getCreateDate());
        inv.setLastOpDate(vo.getLastOpDate());
        // Only dateInLong orders the prices, so prices with equal start dates have no defined
        // relative order. For prices starting at now minus two days and now minus one day, get(0)
        // is the older; BillingTest's ended() relies on this.
        inv.setPrices(PriceInventory.valueOf(Q.New(PriceVO.class).eq(PriceVO_.tableUuid, vo.getUuid()).orderBy(PriceVO_.dateInLong, true).<PriceVO>list()));
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }

    public List<PriceInventory> getPrices() {
        return prices;
    }

    public void setPrices(List<PriceInventory> prices) {
        this.prices = prices;
    }
}
