/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.baremetal2.chassis;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table
public class BareMetal2ChassisVO extends BareMetal2ChassisAO {
}
