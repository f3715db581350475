/*
 * JPA entity mapped to the BareMetal2UsageVO table; its fields come from BareMetal2UsageAO, and
 * the copy constructor delegates to the parent.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "BareMetal2UsageVO")
public class BareMetal2UsageVO extends BareMetal2UsageAO {
    public BareMetal2UsageVO() {
    }

    public BareMetal2UsageVO(BareMetal2UsageVO ao) {
        super(ao);
    }
}
