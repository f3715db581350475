/*
 * JPA static metamodel of UsageAO: the persistence provider fills these fields, so queries can
 * name its columns by type.
 */
package org.fenlario.billing;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(UsageAO.class)
public class UsageAO_ {
    public static volatile SingularAttribute<UsageAO, String> accountUuid;
    public static volatile SingularAttribute<UsageAO, Long> dateInLong;
}
