/*
 * Stores a data volume usage record as history in a JPA entity that uses the DataVolumeUsageAO
 * columns plus its own resourcePriceUserConfig column. Besides the empty and copy constructors, it
 * can be built from a DataVolumeUsageVO or from a DataVolumeUsageExtensionVO. Both of these copy
 * the same nine fields through setters, and only the extension source also fills
 * resourcePriceUserConfig.
 */
package org.fenlario.billing.generator.volume.data;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.billing.generator.UsageHistory;
import org.fenlario.billing.spendingcalculator.volume.data.DataVolumeUsageAO;
import org.fenlario.billing.spendingcalculator.volume.data.DataVolumeUsageExtensionVO;
import org.fenlario.billing.spendingcalculator.volume.data.DataVolumeUsageVO;

@Entity
@Table
public class DataVolumeUsageHistoryVO extends DataVolumeUsageAO implements UsageHistory {

    /**
     * Mapped column declared on this subclass rather than on DataVolumeUsageAO, so it is the one
     * value this entity stores beyond the shared usage columns.
     */
    @Column
    protected  String resourcePriceUserConfig;

    public String getResourcePriceUserConfig() {
        return resourcePriceUserConfig;
    }

    public void setResourcePriceUserConfig(String resourcePriceUserConfig) {
        this.resourcePriceUserConfig = resourcePriceUserConfig;
    }

    public DataVolumeUsageHistoryVO() {
        super();
    }

    /**
     * Hands the whole source to the DataVolumeUsageAO copy constructor; no line in this class
     * assigns resourcePriceUserConfig on this path.
     */
    public DataVolumeUsageHistoryVO(DataVolumeUsageHistoryVO historyVO) {
        super(historyVO);
    }

    /**
     * Builds a history row from a live usage record; resourcePriceUserConfig is not set here, so
     * it stays null.
     */
    public DataVolumeUsageHistoryVO(DataVolumeUsageVO dataVolumeUsageVO) {
        setAccountUuid(dataVolumeUsageVO.getAccountUuid());
        setDateInLong(dataVolumeUsageVO.getDateInLong());
        setVolumeUuid(dataVolumeUsageVO.getVolumeUuid());
        setVolumeStatus(dataVolumeUsageVO.getVolumeStatus());
        setVolumeName(dataVolumeUsageVO.getVolumeName());
        setVolumeSize(dataVolumeUsageVO.getVolumeSize());
        setInventory(dataVolumeUsageVO.getInventory());
        setCreateDate(dataVolumeUsageVO.getCreateDate());
        setLastOpDate(dataVolumeUsageVO.getLastOpDate());
    }

    /**
     * Same nine-field copy as the constructor above, plus the user price configuration that the
     * extension record carries.
     */
    public DataVolumeUsageHistoryVO(DataVolumeUsageExtensionVO dataVolumeUsageExtensionVO) {
        setAccountUuid(dataVolumeUsageExtensionVO.getAccountUuid());
        setDateInLong(dataVolumeUsageExtensionVO.getDateInLong());
        setVolumeUuid(dataVolumeUsageExtensionVO.getVolumeUuid());
        setVolumeStatus(dataVolumeUsageExtensionVO.getVolumeStatus());
        setVolumeName(dataVolumeUsageExtensionVO.getVolumeName());
        setVolumeSize(dataVolumeUsageExtensionVO.getVolumeSize());
        setInventory(dataVolumeUsageExtensionVO.getInventory());
        setCreateDate(dataVolumeUsageExtensionVO.getCreateDate());
        setLastOpDate(dataVolumeUsageExtensionVO.getLastOpDate());
        setResourcePriceUserConfig(dataVolumeUsageExtensionVO.getResourcePriceUserConfig());
    }
}
