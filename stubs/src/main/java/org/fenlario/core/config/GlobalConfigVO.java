/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.config;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** A global config's value, keyed by "category.name". */
@Entity
@Table
public class GlobalConfigVO {
    @Id
    @Column
    private String id;
    @Column
    private String configValue;

    public GlobalConfigVO() {
    }

    GlobalConfigVO(String id, String value) {
        this.id = id;
        this.configValue = value;
    }

    String getValue() {
        return configValue;
    }
}
