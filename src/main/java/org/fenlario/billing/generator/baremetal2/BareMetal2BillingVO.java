/*
 * JPA entity for a bare-metal chassis billing row. It extends BillingVO, and PrimaryKeyJoinColumn
 * on id keeps its two extra columns in its own table, joined to the parent row by the shared id.
 * The generator sets the offering UUID and name as plain strings, looking the name up while it
 * builds each bill.
 */
package org.fenlario.billing.generator.baremetal2;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.fenlario.billing.generator.BillingVO;

@Entity
@Table
@PrimaryKeyJoinColumn(name = "id", referencedColumnName = "id")
public class BareMetal2BillingVO extends BillingVO {

    @Column
    private String bareMetal2ChassisOfferingUUid;
    @Column
    private String bareMetal2ChassisOfferingName;

    public String getBareMetal2ChassisOfferingUUid() {
        return bareMetal2ChassisOfferingUUid;
    }

    public void setBareMetal2ChassisOfferingUUid(String bareMetal2ChassisOfferingUUid) {
        this.bareMetal2ChassisOfferingUUid = bareMetal2ChassisOfferingUUid;
    }

    public String getBareMetal2ChassisOfferingName() {
        return bareMetal2ChassisOfferingName;
    }

    public void setBareMetal2ChassisOfferingName(String bareMetal2ChassisOfferingName) {
        this.bareMetal2ChassisOfferingName = bareMetal2ChassisOfferingName;
    }
}
