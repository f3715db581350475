/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.cloudbus;

/** One management node: every resource is managed by it. */
public class ResourceDestinationMaker {
    public boolean isManagedByUs(String resourceUuid) {
        return true;
    }
}
