/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.search;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Inventory {
    Class<?> mappingVOClass();

    String collectionValueOfMethod() default "";
}
