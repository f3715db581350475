/*
 * A JPA entity base for bills. With JOINED inheritance, a subclass such as RootVolumeBillingVO
 * keeps its extra columns in a table of its own keyed by the same id, while these shared columns
 * stay here. BillingGeneratorTemplate persists bills made from spending details and reads the
 * latest endTime per account and billingType. BillingSpendingCalculatorTemplate pages, by id,
 * through bills that overlap a period. Lifecycle callbacks stamp the audit times.
 */
package org.fenlario.billing.generator;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

/**
 * A stored bill: one resource's spending over [startTime, endTime) (epoch ms). Each kind of bill
 * joins its own table on id.
 */
@Entity
@Table
@Inheritance(strategy = InheritanceType.JOINED)
public class BillingVO {
    /**
     * The database generates it on insert, so it is 0 until the bill is persisted; ordering pages
     * by it keeps the paging order stable.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;
    @Column
    private String accountUuid;
    @Column
    private String resourceUuid;
    @Column
    private String resourceName;
    /**
     * Stored by enum name, so renaming a BillingType constant would no longer match existing rows;
     * the generator filters on it to find where the last bill ended.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private BillingType billingType;
    @Column
    private String hypervisorType;
    @Column
    private double spending;
    /**
     * Epoch ms. A bill overlaps a period [s, e) when startTime < e and endTime > s: a bill from
     * 100 to 200 overlaps a period from 150 to 300, but not one from 200 to 300.
     */
    @Column
    private long startTime;
    /**
     * Epoch ms, exclusive; the newest value for an account and type marks where the next
     * generation run starts pricing.
     */
    @Column
    private long endTime;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    /**
     * Runs before insert and gives both stamps the same time, replacing any value a caller set.
     */
    @PrePersist
    private void prePersist() {
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    /**
     * Runs before each update and leaves createDate as it was.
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

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public BillingType getBillingType() {
        return billingType;
    }

    public void setBillingType(BillingType billingType) {
        this.billingType = billingType;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }

    public void setHypervisorType(String hypervisorType) {
        this.hypervisorType = hypervisorType;
    }

    public double getSpending() {
        return spending;
    }

    public void setSpending(double spending) {
        this.spending = spending;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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
