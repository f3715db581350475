/*
 * JPA static metamodel for VmMemoryBillingVO that adds nothing to the attributes inherited from
 * BillingVO_.
 */
package org.fenlario.billing.generator.vm.memory;

import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.billing.generator.BillingVO_;

@StaticMetamodel(VmMemoryBillingVO.class)
public class VmMemoryBillingVO_ extends BillingVO_ {
}
