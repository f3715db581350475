/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.baremetal2.instance;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/** A bare-metal instance; state is its state's name, such as Running or Destroyed. */
@Entity
@Table
public class BareMetal2InstanceVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String state;
    @Column
    private String chassisUuid;
    @Column
    private String chassisOfferingUuid;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getChassisUuid() {
        return chassisUuid;
    }

    public String getChassisOfferingUuid() {
        return chassisOfferingUuid;
    }
}
