/*
 * JPA static metamodel for BareMetal2UsageAO, adding typed attribute handles for its own columns
 * to those inherited from UsageAO_ for criteria queries. The persistence provider fills these
 * static fields when it initialises, and they are null until then.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.billing.UsageAO_;

@StaticMetamodel(BareMetal2UsageAO.class)
public class BareMetal2UsageAO_ extends UsageAO_ {
	public static volatile SingularAttribute<BareMetal2UsageAO, Long> id;
	public static volatile SingularAttribute<BareMetal2UsageAO, String> bareMetal2ChassisOfferingUuid;
	public static volatile SingularAttribute<BareMetal2UsageAO, String> vmUuid;
	public static volatile SingularAttribute<BareMetal2UsageAO, String> vmName;
	public static volatile SingularAttribute<BareMetal2UsageAO, String> state;
	public static volatile SingularAttribute<BareMetal2UsageAO, Timestamp> lastOpDate;
	public static volatile SingularAttribute<BareMetal2UsageAO, Timestamp> createDate;
}
