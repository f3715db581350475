/*
 * One row of a Spending. BillingTemplate.generate() adds getSpending() from every row into the
 * total of the Spending. The public fields and the accessors read and write the same storage, so
 * either way of filling a row is seen by the other.
 */
package org.fenlario.billing;

/**
 * The spending of one resource. Calculators fill the public fields directly or through the
 * setters.
 */
public class SpendingDetails {
    /**
     * The resource the row charges for.
     */
    public String resourceUuid;
    public String resourceName;
    public String type;
    public String hypervisorType;
    /**
     * The row's cost over the period; unless set, it stays at the default of 0 and adds nothing to
     * the total.
     */
    public double spending;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
