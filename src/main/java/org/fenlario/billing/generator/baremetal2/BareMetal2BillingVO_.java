/*
 * JPA static metamodel for BareMetal2BillingVO; the provider fills the volatile attribute for
 * typed queries.
 */
package org.fenlario.billing.generator.baremetal2;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.billing.generator.BillingVO_;

@StaticMetamodel(BareMetal2BillingVO.class)
public class BareMetal2BillingVO_ extends BillingVO_{
    public static volatile SingularAttribute<BareMetal2BillingVO, String> bareMetal2ChassisOfferingUUid;
}
