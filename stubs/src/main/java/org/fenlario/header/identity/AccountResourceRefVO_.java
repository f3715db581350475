/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.identity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AccountResourceRefVO.class)
public class AccountResourceRefVO_ {
    public static volatile SingularAttribute<AccountResourceRefVO, String> ownerAccountUuid;
    public static volatile SingularAttribute<AccountResourceRefVO, String> resourceUuid;
}
