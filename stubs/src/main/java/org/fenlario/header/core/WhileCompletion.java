/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.core;

/** Handed to each step of a While loop; the step calls done() when it has finished. */
public interface WhileCompletion {
    void done();
}
