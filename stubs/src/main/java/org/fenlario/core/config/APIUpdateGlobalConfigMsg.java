/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.config;

import org.fenlario.header.message.APIMessage;

/** The node's API message that sets a global config by category, name and value. */
public class APIUpdateGlobalConfigMsg extends APIMessage {
    private String category;
    private String name;
    private String value;

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
