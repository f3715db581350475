/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.baremetal2.configuration;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(BareMetal2ChassisOfferingVO.class)
public class BareMetal2ChassisOfferingVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<BareMetal2ChassisOfferingVO, String> name;
}
