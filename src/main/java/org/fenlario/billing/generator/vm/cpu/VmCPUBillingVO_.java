/*
 * JPA static metamodel for VmCPUBillingVO that adds nothing to the attributes inherited from
 * BillingVO_.
 */
package org.fenlario.billing.generator.vm.cpu;

import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.billing.generator.BillingVO_;

@StaticMetamodel(VmCPUBillingVO.class)
public class VmCPUBillingVO_ extends BillingVO_ {
}
