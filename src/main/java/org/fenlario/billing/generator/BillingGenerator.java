package org.fenlario.billing.generator;

import java.util.List;

/**
 * Turns an account's usage since its last bill into stored bills.
 */
public interface BillingGenerator {
    void generate(String accountUuid);

    List<String> getSpendingTypes();
}
