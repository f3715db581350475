/*
 * Persisted history copy of a bare-metal usage record. It takes its columns from BareMetal2UsageAO
 * and implements UsageHistory so the billing template can store it. The copy constructor defers to
 * the base class.
 */
package org.fenlario.billing.generator.baremetal2;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.billing.generator.UsageHistory;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2UsageAO;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2UsageVO;

@Entity
@Table
public class BareMetal2UsageHistoryVO extends BareMetal2UsageAO implements UsageHistory{
    public  BareMetal2UsageHistoryVO(){}

    public BareMetal2UsageHistoryVO(BareMetal2UsageHistoryVO other){ super(other); }

    /**
     * Copies the account, dates, VM name and UUID, offering UUID and state one by one; the usage
     * record's id is not among them.
     */
    public BareMetal2UsageHistoryVO(BareMetal2UsageVO other){
        setAccountUuid(other.getAccountUuid());
        setCreateDate(other.getCreateDate());
        setDateInLong(other.getDateInLong());
        setLastOpDate(other.getLastOpDate());
        setVmName(other.getVmName());
        setVmUuid(other.getVmUuid());
        setBareMetal2ChassisOfferingUuid(other.getBareMetal2ChassisOfferingUuid());
        setState(other.getState());
    }
}
