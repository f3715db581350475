/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.config;

import org.fenlario.header.message.APIEvent;

public class APIUpdateGlobalConfigEvent extends APIEvent {
    private String identity;
    private String value;

    public APIUpdateGlobalConfigEvent(String apiId, String identity, String value) {
        super(apiId);
        this.identity = identity;
        this.value = value;
    }
}
