/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.other;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;

public interface APIAuditor {
    Result audit(APIMessage msg, APIEvent rsp);

    class Result {
        public final String resourceUuid;
        public final String resourceType;

        public Result(String resourceUuid, Class<?> resourceType) {
            this.resourceUuid = resourceUuid;
            this.resourceType = resourceType.getSimpleName();
        }
    }
}
