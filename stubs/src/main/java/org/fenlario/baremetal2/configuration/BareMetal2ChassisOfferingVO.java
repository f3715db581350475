/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.baremetal2.configuration;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

@Entity
@Table
public class BareMetal2ChassisOfferingVO extends ResourceVO {
    @Column
    private String name;
}
