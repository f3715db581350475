package org.fenlario.billing;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * The columns every usage record has: the owning account and the record's time (epoch ms).
 */
@MappedSuperclass
public class UsageAO implements Usage {
    @Column
    private String accountUuid;
    @Column
    private long dateInLong;

    public UsageAO() {
    }

    public UsageAO(UsageAO other) {
        this.accountUuid = other.accountUuid;
        this.dateInLong = other.dateInLong;
    }

    @Override
    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    @Override
    public long getDateInLong() {
        return dateInLong;
    }

    public void setDateInLong(long dateInLong) {
        this.dateInLong = dateInLong;
    }
}
