package org.fenlario.billing.generator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a BillingGeneratorTemplate: its usage entity and the usage field holding the resource uuid.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BillingGeneratorConfig {
    Class usageClass();

    String usageResourceUuidFieldName();
}
