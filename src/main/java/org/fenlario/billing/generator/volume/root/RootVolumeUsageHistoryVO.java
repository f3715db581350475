/*
 * Stores a root volume usage record as history in a JPA entity that uses the RootVolumeUsageAO
 * columns plus its own resourcePriceUserConfig column. Besides the empty and copy constructors, it
 * can be built from a RootVolumeUsageVO or from a RootVolumeUsageExtensionVO. Both copy the same
 * ten fields through setters, including the owning VM's uuid, and only the extension source also
 * fills resourcePriceUserConfig.
 */
package org.fenlario.billing.generator.volume.root;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.billing.generator.UsageHistory;
import org.fenlario.billing.spendingcalculator.volume.root.RootVolumeUsageAO;
import org.fenlario.billing.spendingcalculator.volume.root.RootVolumeUsageExtensionVO;
import org.fenlario.billing.spendingcalculator.volume.root.RootVolumeUsageVO;

@Entity
@Table
public class RootVolumeUsageHistoryVO extends RootVolumeUsageAO implements UsageHistory {

    /**
     * Mapped column declared on this subclass rather than on RootVolumeUsageAO, holding the user
     * price configuration copied from an extension record.
     */
    @Column
    protected String resourcePriceUserConfig;

    public String getResourcePriceUserConfig() {
        return resourcePriceUserConfig;
    }

    public void setResourcePriceUserConfig(String resourcePriceUserConfig) {
        this.resourcePriceUserConfig = resourcePriceUserConfig;
    }

    public RootVolumeUsageHistoryVO() {
        super();
    }

    /**
     * Hands the whole source to the RootVolumeUsageAO copy constructor; no line in this class
     * assigns resourcePriceUserConfig on this path.
     */
    public RootVolumeUsageHistoryVO(RootVolumeUsageHistoryVO volumeUsageHistoryVO) {
        super(volumeUsageHistoryVO);
    }

    /**
     * Builds a history row from a live usage record; resourcePriceUserConfig is not set here, so
     * it stays null.
     */
    public RootVolumeUsageHistoryVO(RootVolumeUsageVO rootVolumeUsageVO) {
        setAccountUuid(rootVolumeUsageVO.getAccountUuid());
        setDateInLong(rootVolumeUsageVO.getDateInLong());
        setVolumeUuid(rootVolumeUsageVO.getVolumeUuid());
        setVolumeStatus(rootVolumeUsageVO.getVolumeStatus());
        setVolumeName(rootVolumeUsageVO.getVolumeName());
        setVolumeSize(rootVolumeUsageVO.getVolumeSize());
        setInventory(rootVolumeUsageVO.getInventory());
        setCreateDate(rootVolumeUsageVO.getCreateDate());
        setLastOpDate(rootVolumeUsageVO.getLastOpDate());
        // The root volume keeps the uuid of its VM, a field the data volume history does not copy.
        setVmUuid(rootVolumeUsageVO.getVmUuid());
    }

    /**
     * Same ten-field copy as the constructor above, plus the user price configuration that the
     * extension record carries.
     */
    public RootVolumeUsageHistoryVO(RootVolumeUsageExtensionVO rootVolumeUsageExtensionVO) {
        setAccountUuid(rootVolumeUsageExtensionVO.getAccountUuid());
        setDateInLong(rootVolumeUsageExtensionVO.getDateInLong());
        setVolumeUuid(rootVolumeUsageExtensionVO.getVolumeUuid());
        setVolumeStatus(rootVolumeUsageExtensionVO.getVolumeStatus());
        setVolumeName(rootVolumeUsageExtensionVO.getVolumeName());
        setVolumeSize(rootVolumeUsageExtensionVO.getVolumeSize());
        setInventory(rootVolumeUsageExtensionVO.getInventory());
        setCreateDate(rootVolumeUsageExtensionVO.getCreateDate());
        setLastOpDate(rootVolumeUsageExtensionVO.getLastOpDate());
        setVmUuid(rootVolumeUsageExtensionVO.getVmUuid());
        setResourcePriceUserConfig(rootVolumeUsageExtensionVO.getResourcePriceUserConfig());
    }
}
