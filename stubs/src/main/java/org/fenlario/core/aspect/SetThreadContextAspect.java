/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.aspect;

/** Does nothing: the stand-in keeps no thread context. */
public class SetThreadContextAspect {
    private static final SetThreadContextAspect instance = new SetThreadContextAspect();

    public static SetThreadContextAspect aspectOf() {
        return instance;
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(Object target) {
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(Object target) {
    }
}
