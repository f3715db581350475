/*
 * Static JPA metamodel for RootVolumeUsageExtensionVO, used in typed criteria queries; it adds
 * resourcePriceUserConfig to the inherited root volume attributes.
 */
package org.fenlario.billing.spendingcalculator.volume.root;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.billing.spendingcalculator.volume.data.DataVolumeUsageExtensionVO;

@StaticMetamodel(RootVolumeUsageExtensionVO.class)
public class RootVolumeUsageExtensionVO_ extends RootVolumeUsageVO_ {
    public static volatile SingularAttribute<DataVolumeUsageExtensionVO, String> resourcePriceUserConfig;
}
