/*
 * Typed attribute handles for criteria queries on PriceVO, as BillingTemplate.getPrices() uses
 * with tableUuid, resourceName and dateInLong. The fields stay null until the persistence provider
 * fills them.
 */
package org.fenlario.billing;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/** Static metamodel of PriceVO, filled by the persistence provider. */
@StaticMetamodel(PriceVO.class)
public class PriceVO_ {
    public static volatile SingularAttribute<PriceVO, String> uuid;
    public static volatile SingularAttribute<PriceVO, String> resourceName;
    public static volatile SingularAttribute<PriceVO, String> timeUnit;
    public static volatile SingularAttribute<PriceVO, String> resourceUnit;
    public static volatile SingularAttribute<PriceVO, Double> price;
    public static volatile SingularAttribute<PriceVO, Long> dateInLong;
    public static volatile SingularAttribute<PriceVO, Long> endDateInLong;
    public static volatile SingularAttribute<PriceVO, String> tableUuid;
}
