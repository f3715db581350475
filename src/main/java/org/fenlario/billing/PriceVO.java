/*
 * JPA entity for one price row. BillingTemplate selects rows by tableUuid and resourceName,
 * ordered by dateInLong. PriceCalculator prices a sample only for the time the row's validity
 * covers. PriceInventory copies the row for API replies. The lifecycle callbacks keep createDate
 * and lastOpDate current.
 */
package org.fenlario.billing;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

/** One price of a resource in a price table, valid from dateInLong until endDateInLong (ms; null: open). */
@Entity
@Table
public class PriceVO {
    /**
     * No generator is declared, so the uuid must be set before the entity is persisted.
     */
    @Id
    @Column
    private String uuid;
    @Column
    private String resourceName;
    /**
     * One of s, m, h, d, w or mon for PriceCalculator; any other value makes pricing throw.
     */
    @Column
    private String timeUnit;
    @Column
    private String resourceUnit;
    /**
     * The amount charged per one time unit for one normalized unit of usage.
     */
    @Column
    private double price;
    /**
     * The inclusive start in ms; a piece's start is the later of the sample's start and this
     * value.
     */
    @Column
    private long dateInLong;
    /**
     * Null is read as Long.MAX_VALUE, which makes the price open-ended.
     */
    @Column
    private Long endDateInLong;
    /**
     * BillingTemplate takes the table linked to the account, or the default table when there is
     * none.
     */
    @Column
    private String tableUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    public PriceVO() {
    }

    /**
     * Both stamps get the same instant on insert, which overwrites any value set beforehand.
     */
    @PrePersist
    private void prePersist() {
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    /**
     * On update only lastOpDate changes; createDate keeps its insert time.
     */
    @PreUpdate
    private void preUpdate() {
        lastOpDate = new Timestamp(System.currentTimeMillis());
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
