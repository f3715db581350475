/*
 * A mutable value holder: each field is set through its setter, cost stays 0.0 until a calculator
 * sets it, and copy() gives a shallow clone that subclasses such as VmUsageSample share with their
 * own fields.
 */
package org.fenlario.billing;

/**
 * A usage over [startTime, endTime) (epoch ms) and, once priced, its cost.
 */
public class UsageSample implements Cloneable {
    private String accountUuid;
    private double usage;
    /**
     * Epoch ms, inclusive; with the exclusive end time, a sample from 0 to 3600000 covers exactly
     * one hour.
     */
    private long startTime;
    /**
     * Epoch ms, exclusive, so back-to-back samples can share a boundary without counting it twice.
     */
    private long endTime;
    private double cost;
    private String hypervisorType;

    /**
     * A field-by-field copy of this sample, of the same class.
     */
    public UsageSample copy() {
        // The class implements Cloneable, so Object.clone does not throw here; the catch only
        // meets the checked exception.
        try {
            return (UsageSample) clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public double getUsage() {
        return usage;
    }

    public void setUsage(double usage) {
        this.usage = usage;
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

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getHypervisorType() {
        return hypervisorType;
    }

    public void setHypervisorType(String hypervisorType) {
        this.hypervisorType = hypervisorType;
    }
}
