/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.baremetal2.chassis;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(BareMetal2ChassisAO.class)
public class BareMetal2ChassisAO_ extends ResourceVO_ {
    public static volatile SingularAttribute<BareMetal2ChassisAO, String> chassisOfferingUuid;
}
