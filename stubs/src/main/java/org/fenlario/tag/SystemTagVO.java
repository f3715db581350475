/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.tag;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.fenlario.core.Platform;

/** A tag on a resource; type is System or User. */
@Entity
@Table
public class SystemTagVO {
    @Id
    @Column
    private String uuid = Platform.getUuid();
    @Column
    private String resourceUuid;
    @Column
    private String resourceType;
    @Column
    private String tag;
    @Column
    private String type;

    public SystemTagVO() {
    }

    SystemTagVO(String resourceUuid, String resourceType, String tag, String type) {
        this.resourceUuid = resourceUuid;
        this.resourceType = resourceType;
        this.tag = tag;
        this.type = type;
    }
}
