/*
 * Static JPA metamodel for DataVolumeUsageVO, reusing the DataVolumeUsageAO attributes.
 */
package org.fenlario.billing.spendingcalculator.volume.data;

import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(DataVolumeUsageVO.class)
public class DataVolumeUsageVO_ extends DataVolumeUsageAO_ {
}
