/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.componentloader;

public interface Component {
    boolean start();

    boolean stop();
}
