/*
 * JPA static metamodel for the link rows joining prices to bare-metal-2 chassis offerings.
 * BareMetal2SpendingCalculator uses the priceUuid and bareMetal2ChassisOfferingUuid handles to
 * find which offering a price applies to.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(PriceBareMetal2ChassisOfferingRefVO.class)
public class PriceBareMetal2ChassisOfferingRefVO_ {
	public static volatile SingularAttribute<PriceBareMetal2ChassisOfferingRefVO, Long> id;
	public static volatile SingularAttribute<PriceBareMetal2ChassisOfferingRefVO, String> priceUuid;
	public static volatile SingularAttribute<PriceBareMetal2ChassisOfferingRefVO, String> bareMetal2ChassisOfferingUuid;
	public static volatile SingularAttribute<PriceBareMetal2ChassisOfferingRefVO, Timestamp> createDate;
	public static volatile SingularAttribute<PriceBareMetal2ChassisOfferingRefVO, Timestamp> lastOpDate;
}
