/*
 * JPA entity for a price table. Its uuid comes from ResourceVO, and it adds a name, a description
 * and two timestamps. prePersist gives createDate and lastOpDate the same instant on insert;
 * preUpdate moves only lastOpDate, so changing the name or description leaves createDate as it
 * was. Prices are not mapped here; they are PriceVO rows that refer to the table through
 * tableUuid.
 */
package org.fenlario.billing.table;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/** A price table: a named set of prices that accounts are billed by. */
@Entity
@Table
public class PriceTableVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String description;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    public PriceTableVO() {
    }

    @PrePersist
    private void prePersist() {
        // The chained assignment makes both fields equal when the row is first stored.
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    @PreUpdate
    private void preUpdate() {
        // createDate is left untouched on updates.
        lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }
}
