/*
 * An API event with no fields of its own.
 */
package org.fenlario.billing.generator;

import org.fenlario.header.message.APIEvent;

/** Answers APIGenerateAccountBillingMsg. */
public class APIGenerateAccountBillingEvent extends APIEvent {
    public APIGenerateAccountBillingEvent() {
    }

    /**
     * Passes the id of the API request being answered to the base class.
     */
    public APIGenerateAccountBillingEvent(String apiId) {
        super(apiId);
    }
}
