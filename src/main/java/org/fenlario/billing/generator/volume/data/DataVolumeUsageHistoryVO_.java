/*
 * JPA static metamodel for DataVolumeUsageHistoryVO that adds nothing to the attributes inherited
 * from DataVolumeUsageAO_.
 */
package org.fenlario.billing.generator.volume.data;

import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.billing.spendingcalculator.volume.data.DataVolumeUsageAO_;

@StaticMetamodel(DataVolumeUsageHistoryVO.class)
public class DataVolumeUsageHistoryVO_ extends DataVolumeUsageAO_ {
}
