/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.tag;

import java.util.List;

import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.message.APIMessage;
import org.springframework.beans.factory.annotation.Autowired;

/** Writes a resource's system and user tags. */
public class TagManager {
    @Autowired
    private DatabaseFacade dbf;

    public void createTags(List<String> systemTags, List<String> userTags, String resourceUuid, String resourceType) {
        dbf.tx(() -> {
            write(systemTags, "System", resourceUuid, resourceType);
            write(userTags, "User", resourceUuid, resourceType);
            return null;
        });
    }

    public void createTagsFromAPICreateMessage(APIMessage msg, String resourceUuid, String resourceType) {
        createTags(msg.getSystemTags(), msg.getUserTags(), resourceUuid, resourceType);
    }

    private void write(List<String> tags, String type, String resourceUuid, String resourceType) {
        if (tags != null) {
            for (String tag : tags) {
                dbf.persist(new SystemTagVO(resourceUuid, resourceType, tag, type));
            }
        }
    }
}
