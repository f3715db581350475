/*
 * A JPA entity row that links one price uuid to one chassis offering uuid, with a
 * database-generated id and audit stamps set by its lifecycle callbacks; both uuids are plain
 * strings, not mapped relations.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

/**
 * Links a bare-metal price to the chassis offering it prices.
 */
@Entity
@Table
public class PriceBareMetal2ChassisOfferingRefVO {
    /**
     * The database generates the key, so rows are identified by this id and not by the price or
     * offering uuid.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;
    /**
     * The price side of the link; reaching an offering's price goes through this row.
     */
    @Column
    private String priceUuid;
    @Column
    private String bareMetal2ChassisOfferingUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    /**
     * Before insert, both stamps take the same time, replacing any value a caller set.
     */
    @PrePersist
    private void prePersist() {
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    /**
     * Before update only lastOpDate changes, so createDate keeps the insert time.
     */
    @PreUpdate
    private void preUpdate() {
        lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPriceUuid() {
        return priceUuid;
    }

    public void setPriceUuid(String priceUuid) {
        this.priceUuid = priceUuid;
    }

    public String getBareMetal2ChassisOfferingUuid() {
        return bareMetal2ChassisOfferingUuid;
    }

    public void setBareMetal2ChassisOfferingUuid(String bareMetal2ChassisOfferingUuid) {
        this.bareMetal2ChassisOfferingUuid = bareMetal2ChassisOfferingUuid;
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
