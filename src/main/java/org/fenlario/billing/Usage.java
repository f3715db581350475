package org.fenlario.billing;

/**
 * A usage record: the state of one billable resource of an account at one time (epoch ms).
 */
public interface Usage {
    String getAccountUuid();

    long getDateInLong();
}
