/*
 * JPA entity for VM usage rows; it declares no fields, and its copy constructor defers fully to
 * VmUsageAO.
 */
package org.fenlario.billing.spendingcalculator.vm;

import javax.persistence.Entity;
import javax.persistence.Table;

@Table
@Entity
public class VmUsageVO extends VmUsageAO {
    public VmUsageVO() {
    }

    public VmUsageVO(VmUsageVO other) {
        super(other);
    }
}
