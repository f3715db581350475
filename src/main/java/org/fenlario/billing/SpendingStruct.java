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

    public static SpendingStruct fromApiMessage(APICalculateAccountBillingSpendingMsg msg) {
        return of(msg.getAccountUuid(), msg.getDateStart(), msg.getDateEnd(), msg.isSimple());
    }

    /**
     * A missing start is the epoch, a missing end is now.
     */
    public static SpendingStruct of(String accountUuid, Long dateStart, Long dateEnd, boolean simple) {
        SpendingStruct struct = new SpendingStruct();
        struct.setAccountUuid(accountUuid);
        struct.setDateStart(dateStart == null ? 0 : dateStart);
        struct.setDateEnd(dateEnd == null ? System.currentTimeMillis() : dateEnd);
        struct.setSimple(simple);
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
