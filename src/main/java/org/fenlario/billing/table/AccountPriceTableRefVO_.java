/*
 * Static JPA metamodel of AccountPriceTableRefVO. Typed queries such as BillingTest's Q.New lookup
 * by accountUuid name these columns through it. The provider fills the volatile fields at startup.
 */
package org.fenlario.billing.table;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/** Static metamodel of AccountPriceTableRefVO, filled by the persistence provider. */
@StaticMetamodel(AccountPriceTableRefVO.class)
public class AccountPriceTableRefVO_ {
    /**
     * Long, not long: metamodel attributes use the boxed type.
     */
    public static volatile SingularAttribute<AccountPriceTableRefVO, Long> id;
    public static volatile SingularAttribute<AccountPriceTableRefVO, String> accountUuid;
    public static volatile SingularAttribute<AccountPriceTableRefVO, String> tableUuid;
}
