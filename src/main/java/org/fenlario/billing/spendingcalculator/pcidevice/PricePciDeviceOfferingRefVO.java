/*
 * A JPA entity row that links a price uuid to a PCI device offering uuid; the two ids are plain
 * strings with no mapped relation, and the lifecycle callbacks keep the audit stamps.
 */
package org.fenlario.billing.spendingcalculator.pcidevice;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

/** Links a gpu price to the PCI device offering it prices. */
@Entity
@Table
public class PricePciDeviceOfferingRefVO {
    /**
     * The database generates this key on insert; it is 0 before persisting.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;
    @Column
    private String priceUuid;
    @Column
    private String pciDeviceOfferingUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    /**
     * JPA needs a no-argument constructor to build entities from rows.
     */
    public PricePciDeviceOfferingRefVO() {
    }

    /**
     * Before insert, createDate and lastOpDate take the same time, replacing any value set before.
     */
    @PrePersist
    private void prePersist() {
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    /**
     * On update only lastOpDate moves, so createDate keeps the insert time.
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

    public String getPciDeviceOfferingUuid() {
        return pciDeviceOfferingUuid;
    }

    public void setPciDeviceOfferingUuid(String pciDeviceOfferingUuid) {
        this.pciDeviceOfferingUuid = pciDeviceOfferingUuid;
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
