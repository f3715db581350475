/*
 * Copies every field of a PriceVO into a Serializable object for API replies such as
 * CreateResourcePriceReply. The two valueOf methods map one entity or a collection of them. The
 * copy reads the entity and does not change it. After the copy, changes to the entity's primitive
 * and String fields do not show in the inventory.
 */
package org.fenlario.billing;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The API view of a PriceVO. */
public class PriceInventory implements Serializable {
    private String uuid;
    private String resourceName;
    private String timeUnit;
    private String resourceUnit;
    /**
     * The amount per timeUnit per normalized unit of usage.
     */
    private double price;
    /**
     * The start of validity in epoch ms; a piece starts no earlier than this.
     */
    private long dateInLong;
    /**
     * The end of validity in epoch ms; null means open-ended.
     */
    private Long endDateInLong;
    private String tableUuid;
    /**
     * Copied from the timestamps that PriceVO's lifecycle callbacks stamp.
     */
    private Timestamp createDate;
    private Timestamp lastOpDate;

    public PriceInventory() {
    }

    /**
     * Each Timestamp is the same object the entity's getter returns, not a copy.
     */
    public static PriceInventory valueOf(PriceVO vo) {
        PriceInventory inv = new PriceInventory();
        inv.setUuid(vo.getUuid());
        inv.setResourceName(vo.getResourceName());
        inv.setTimeUnit(vo.getTimeUnit());
        inv.setResourceUnit(vo.getResourceUnit());
        inv.setPrice(vo.getPrice());
        inv.setDateInLong(vo.getDateInLong());
        inv.setEndDateInLong(vo.getEndDateInLong());
        inv.setTableUuid(vo.getTableUuid());
        inv.setCreateDate(vo.getCreateDate());
        inv.setLastOpDate(vo.getLastOpDate());
        return inv;
    }

    /**
     * Keeps the collection's iteration order; an empty collection gives an empty list, and a null
     * element throws NullPointerException inside valueOf.
     */
    public static List<PriceInventory> valueOf(Collection<PriceVO> vos) {
        List<PriceInventory> invs = new ArrayList<>();
        for (PriceVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getResourceUnit() {
        return resourceUnit;
    }

    public void setResourceUnit(String resourceUnit) {
        this.resourceUnit = resourceUnit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getDateInLong() {
        return dateInLong;
    }

    public void setDateInLong(long dateInLong) {
        this.dateInLong = dateInLong;
    }

    public Long getEndDateInLong() {
        return endDateInLong;
    }

    public void setEndDateInLong(Long endDateInLong) {
        this.endDateInLong = endDateInLong;
    }

    public String getTableUuid() {
        return tableUuid;
    }

    public void setTableUuid(String tableUuid) {
        this.tableUuid = tableUuid;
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
}
