/*
 * Request to check a disk offering's price user config, passed as one unparsed string.
 * APIValidateDiskOfferingUserConfigReply answers it.
 */
package org.fenlario.billing.userconfig;

import org.fenlario.header.message.APIMessage;

/** Checks a disk offering's price user config. */
public class APIValidateDiskOfferingUserConfigMsg extends APIMessage {
    private String userConfig;

    public APIValidateDiskOfferingUserConfigMsg() {
    }

    public String getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(String userConfig) {
        this.userConfig = userConfig;
    }
}
