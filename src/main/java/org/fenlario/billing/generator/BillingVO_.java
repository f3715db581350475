/*
 * JPA static metamodel of BillingVO, filled by the persistence provider; the bill queries in the
 * generator and the spending calculator filter and order by these attributes.
 */
package org.fenlario.billing.generator;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BillingVO.class)
public class BillingVO_ {
    public static volatile SingularAttribute<BillingVO, Long> id;
    public static volatile SingularAttribute<BillingVO, String> accountUuid;
    public static volatile SingularAttribute<BillingVO, String> resourceUuid;
    public static volatile SingularAttribute<BillingVO, String> resourceName;
    public static volatile SingularAttribute<BillingVO, BillingType> billingType;
    public static volatile SingularAttribute<BillingVO, Double> spending;
    public static volatile SingularAttribute<BillingVO, Long> startTime;
    /**
     * Used both to find the latest bill of a type and to test overlap with a period.
     */
    public static volatile SingularAttribute<BillingVO, Long> endTime;
    public static volatile SingularAttribute<BillingVO, Timestamp> createDate;
}
