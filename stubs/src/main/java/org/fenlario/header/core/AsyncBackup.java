/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.core;

/** Whatever a task or callback carries that must be answered if it fails. */
public interface AsyncBackup {
}
