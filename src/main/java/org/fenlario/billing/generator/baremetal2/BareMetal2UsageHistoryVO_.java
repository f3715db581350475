/*
 * JPA static metamodel for the history entity; every attribute is inherited from
 * BareMetal2UsageAO_.
 */
package org.fenlario.billing.generator.baremetal2;

import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2UsageAO_;

@StaticMetamodel(BareMetal2UsageHistoryVO.class)
public class BareMetal2UsageHistoryVO_ extends BareMetal2UsageAO_{

}
