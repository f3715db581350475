/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.utils;

import org.fenlario.utils.logging.CLogger;

public class Utils {
    public static CLogger getLogger(Class<?> clazz) {
        return new CLogger(clazz);
    }
}
