/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header;

/** Does nothing: the stand-in keeps no thread context. */
public class HasThreadContextAspect {
    private static final HasThreadContextAspect instance = new HasThreadContextAspect();

    public static HasThreadContextAspect aspectOf() {
        return instance;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object target) {
    }
}
