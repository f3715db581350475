/*
 * Static JPA metamodel for VmUsageVO, reusing the attributes declared for VmUsageAO.
 */
package org.fenlario.billing.spendingcalculator.vm;

import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(VmUsageVO.class)
public class VmUsageVO_ extends VmUsageAO_ {
}
