/*
 * Static metamodel for BareMetal2UsageVO, adding nothing beyond BareMetal2UsageAO_.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BareMetal2UsageVO.class)
public class BareMetal2UsageVO_ extends BareMetal2UsageAO_ {
}
