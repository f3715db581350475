/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.config;

public interface GlobalConfigUpdateExtensionPoint {
    void updateGlobalConfig(GlobalConfig oldConfig, GlobalConfig newConfig);
}
