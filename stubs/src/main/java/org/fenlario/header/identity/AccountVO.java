/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.identity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

@Entity
@Table
public class AccountVO extends ResourceVO {
    @Column
    private String name;

    public String getName() {
        return name;
    }
}
