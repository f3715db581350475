/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.message;

import java.util.List;

public abstract class NeedReplyMessage extends Message {
    private List<String> systemTags;
    private List<String> userTags;

    public List<String> getSystemTags() {
        return systemTags;
    }

    public void setSystemTags(List<String> systemTags) {
        this.systemTags = systemTags;
    }

    public List<String> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }
}
