/*
 * Static JPA metamodel of PriceTableVO. It extends ResourceVO_ for the inherited attributes and
 * lists only name and description of its own.
 */
package org.fenlario.billing.table;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/** Static metamodel of PriceTableVO, filled by the persistence provider. */
@StaticMetamodel(PriceTableVO.class)
public class PriceTableVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<PriceTableVO, String> name;
    public static volatile SingularAttribute<PriceTableVO, String> description;
}
