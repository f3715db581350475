/*
 * Static JPA metamodel for DataVolumeUsageExtensionVO, adding a resourcePriceUserConfig string
 * attribute to the inherited data volume attributes.
 */
package org.fenlario.billing.spendingcalculator.volume.data;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(DataVolumeUsageExtensionVO.class)
public class DataVolumeUsageExtensionVO_ extends DataVolumeUsageVO_ {
    /**
     * Set by the JPA provider at startup, so it is null before that.
     */
    public static volatile SingularAttribute<DataVolumeUsageExtensionVO, String> resourcePriceUserConfig;
}
