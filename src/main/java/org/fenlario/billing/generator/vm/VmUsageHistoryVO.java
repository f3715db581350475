/*
 * Stores a VM usage record as history in a JPA entity that reuses the VmUsageAO columns and is
 * tagged as a UsageHistory. It can be built empty, copied from another history row by the
 * superclass copy constructor, or filled field by field from a live VmUsageVO.
 */
package org.fenlario.billing.generator.vm;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.billing.generator.UsageHistory;
import org.fenlario.billing.spendingcalculator.vm.VmUsageAO;
import org.fenlario.billing.spendingcalculator.vm.VmUsageVO;

@Entity
@Table
public class VmUsageHistoryVO extends VmUsageAO implements UsageHistory {

    public VmUsageHistoryVO() {
        super();
    }

    public VmUsageHistoryVO(VmUsageHistoryVO vmUsageHistoryVO) {
        super(vmUsageHistoryVO);
    }

    /**
     * 将 VmUsageVO 的数据复制到 VmUsageHistoryVO 中
     */
    public VmUsageHistoryVO(VmUsageVO vmUsageVO) {
        // Only the eleven values set below are copied from the source, each through its setter;
        // any other field the entity inherits keeps its default value.
        setAccountUuid(vmUsageVO.getAccountUuid());
        setDateInLong(vmUsageVO.getDateInLong());
        setLastOpDate(vmUsageVO.getLastOpDate());
        setInventory(vmUsageVO.getInventory());
        setCreateDate(vmUsageVO.getCreateDate());
        setCpuNum(vmUsageVO.getCpuNum());
        setMemorySize(vmUsageVO.getMemorySize());
        setName(vmUsageVO.getName());
        setRootVolumeSize(vmUsageVO.getRootVolumeSize());
        setVmUuid(vmUsageVO.getVmUuid());
        setState(vmUsageVO.getState());
    }

}
