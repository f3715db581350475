package org.fenlario.billing;

import java.lang.reflect.Field;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.metamodel.SingularAttribute;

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

    /** The value that the usage row holds for the attribute of its entity, read from the field. */
    public static Object valueOf(Usage usage, SingularAttribute attribute) {
        Field field = (Field) attribute.getJavaMember();
        field.setAccessible(true);
        try {
            return field.get(usage);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
