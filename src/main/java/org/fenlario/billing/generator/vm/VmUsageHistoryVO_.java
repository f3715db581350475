/*
 * JPA static metamodel for VmUsageHistoryVO that adds nothing to the attributes inherited from
 * VmUsageAO_.
 */
package org.fenlario.billing.generator.vm;

import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.billing.spendingcalculator.vm.VmUsageAO_;

@StaticMetamodel(VmUsageHistoryVO.class)
public class VmUsageHistoryVO_ extends VmUsageAO_ {
}
