/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.http.HttpMethod;

@Retention(RetentionPolicy.RUNTIME)
public @interface RestRequest {
    String path();

    HttpMethod method();

    Class<?> responseClass();
}
