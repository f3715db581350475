/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.baremetal2.chassis;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.fenlario.header.vo.ResourceVO;

@MappedSuperclass
public class BareMetal2ChassisAO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String chassisOfferingUuid;
}
