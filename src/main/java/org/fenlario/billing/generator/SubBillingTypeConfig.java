package org.fenlario.billing.generator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a BillingGenerator: its spending type and the bill types it stores.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SubBillingTypeConfig {
    String type();

    BillingType[] subTypes();
}
