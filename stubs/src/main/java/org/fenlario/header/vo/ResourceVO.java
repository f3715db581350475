/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PrePersist;
import javax.persistence.Table;

/** The root of every resource: one row a resource, with its uuid, name and type. */
@Entity
@Table
@Inheritance(strategy = InheritanceType.JOINED)
public class ResourceVO {
    @Id
    @Column
    protected String uuid;
    @Column
    protected String resourceName;
    @Column
    protected String resourceType;
    @Column
    protected String concreteResourceType;

    public ResourceVO() {
    }

    /** uuid, resource name and resource type, in that order. */
    public ResourceVO(Object[] values) {
        uuid = (String) values[0];
        resourceName = (String) values[1];
        resourceType = (String) values[2];
    }

    @PrePersist
    private void typeByClass() {
        if (resourceType == null) {
            resourceType = getClass().getSimpleName();
        }
        if (concreteResourceType == null) {
            concreteResourceType = getClass().getName();
        }
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setConcreteResourceType(String concreteResourceType) {
        this.concreteResourceType = concreteResourceType;
    }
}
