/*
 * Request to check an instance offering's price user config, given as one unparsed string.
 * APIValidateInstanceOfferingUserConfigReply is its answer.
 */
package org.fenlario.billing.userconfig;

import org.fenlario.header.message.APIMessage;

/** Checks an instance offering's price user config. */
public class APIValidateInstanceOfferingUserConfigMsg extends APIMessage {
    private String userConfig;

    public APIValidateInstanceOfferingUserConfigMsg() {
    }

    public String getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(String userConfig) {
        this.userConfig = userConfig;
    }
}
