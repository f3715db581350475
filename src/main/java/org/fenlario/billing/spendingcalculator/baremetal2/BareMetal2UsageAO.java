/*
 * A mapped superclass for bare-metal usage rows: each concrete entity inherits this id and these
 * columns along with those of UsageAO. The copy constructor lets a usage row be rebuilt as a
 * history row. The callbacks stamp lastOpDate on every write and keep any createDate the copy
 * brought over.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import org.fenlario.billing.UsageAO;

/**
 * The columns of a bare-metal instance's usage record: its chassis offering, the instance and its
 * billing state (BareMetal2UsageState).
 */
@MappedSuperclass
public class BareMetal2UsageAO extends UsageAO {
    /**
     * Generated by the database on insert, so a new row holds 0 until persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;
    @Column
    private String bareMetal2ChassisOfferingUuid;
    @Column
    private String vmUuid;
    @Column
    private String vmName;
    @Column
    private String state;
    @Column
    private Timestamp lastOpDate;
    @Column
    private Timestamp createDate;

    public BareMetal2UsageAO() {
    }

    /**
     * Copies every column but the generated id, so that the copy can be stored as a new row.
     */
    public BareMetal2UsageAO(BareMetal2UsageAO other) {
        // Copies accountUuid and dateInLong through the UsageAO copy constructor.
        super(other);
        this.bareMetal2ChassisOfferingUuid = other.bareMetal2ChassisOfferingUuid;
        this.vmUuid = other.vmUuid;
        this.vmName = other.vmName;
        this.state = other.state;
        // Both timestamps are copied, so prePersist finds createDate set and keeps it, while
        // lastOpDate is still replaced with the insert time.
        this.lastOpDate = other.lastOpDate;
        this.createDate = other.createDate;
    }

    /** A history row keeps the create date that it copies from its usage row. */
    @PrePersist
    private void prePersist() {
        // Every insert sets lastOpDate to now, whatever value was copied.
        lastOpDate = new Timestamp(System.currentTimeMillis());
        // Only a row with no createDate yet, such as one built with the no-arg constructor, takes
        // the insert time as its create date.
        if (createDate == null) {
            createDate = lastOpDate;
        }
    }

    @PreUpdate
    private void preUpdate() {
        // Updates move only lastOpDate; createDate is left unchanged.
        lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBareMetal2ChassisOfferingUuid() {
        return bareMetal2ChassisOfferingUuid;
    }

    public void setBareMetal2ChassisOfferingUuid(String bareMetal2ChassisOfferingUuid) {
        this.bareMetal2ChassisOfferingUuid = bareMetal2ChassisOfferingUuid;
    }

    public String getVmUuid() {
        return vmUuid;
    }

    public void setVmUuid(String vmUuid) {
        this.vmUuid = vmUuid;
    }

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }
}
