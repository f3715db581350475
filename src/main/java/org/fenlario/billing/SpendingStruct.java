package org.fenlario.billing;

/**
 * What a spending calculation is asked for: an account (or one of its resources) over a period
 * in epoch ms.
 */
public class SpendingStruct {
    private String accountUuid;
    /** null: all of the account's resources. */
    private String resourceUuid;
    private long dateStart;
    private long dateEnd;
    private boolean simple;

    /**
     * A missing start is the epoch, a missing end is now.
     */
    public static SpendingStruct fromApiMessage(APICalculateAccountBillingSpendingMsg msg) {
        SpendingStruct struct = new SpendingStruct();
        struct.setAccountUuid(msg.getAccountUuid());
        struct.setDateStart(msg.getDateStart() == null ? 0 : msg.getDateStart());
        struct.setDateEnd(msg.getDateEnd() == null ? System.currentTimeMillis() : msg.getDateEnd());
        struct.setSimple(msg.isSimple());
        return struct;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public long getDateStart() {
        return dateStart;
    }

    public void setDateStart(long dateStart) {
        this.dateStart = dateStart;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public boolean isSimple() {
        return simple;
    }

    public void setSimple(boolean simple) {
        this.simple = simple;
    }
}
