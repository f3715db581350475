/*
 * Static JPA metamodel for RootVolumeUsageVO, reusing the RootVolumeUsageAO attributes.
 */
package org.fenlario.billing.spendingcalculator.volume.root;

import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(RootVolumeUsageVO.class)
public class RootVolumeUsageVO_ extends RootVolumeUsageAO_ {
}
