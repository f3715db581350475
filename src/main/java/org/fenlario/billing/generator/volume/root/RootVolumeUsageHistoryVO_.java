/*
 * JPA static metamodel for RootVolumeUsageHistoryVO that adds nothing to the attributes inherited
 * from RootVolumeUsageAO_.
 */
package org.fenlario.billing.generator.volume.root;

import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.billing.spendingcalculator.volume.root.RootVolumeUsageAO_;

@StaticMetamodel(RootVolumeUsageHistoryVO.class)
public class RootVolumeUsageHistoryVO_ extends RootVolumeUsageAO_ {
}
