/*
 * JPA entity binding an account to a price table: each row pairs accountUuid with tableUuid under
 * a database-generated numeric id. The lifecycle callbacks stamp both timestamps, so callers need
 * not set them. prePersist gives createDate and lastOpDate one instant on insert, and preUpdate
 * moves only lastOpDate. After a rebinding, BillingTest expects one row for the account, naming
 * the new table.
 */
package org.fenlario.billing.table;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

/** Binds an account to the price table it is billed by. */
@Entity
@Table
public class AccountPriceTableRefVO {
    /**
     * IDENTITY leaves the key to the database, so a new object's primitive id reads 0 until the
     * insert runs.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;
    @Column
    private String accountUuid;
    @Column
    private String tableUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    public AccountPriceTableRefVO() {
    }

    @PrePersist
    private void prePersist() {
        // The chained assignment gives both fields the same instant on first insert.
        createDate = lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    @PreUpdate
    private void preUpdate() {
        // Only lastOpDate moves; createDate keeps its insert time.
        lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getTableUuid() {
        return tableUuid;
    }

    public void setTableUuid(String tableUuid) {
        this.tableUuid = tableUuid;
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
