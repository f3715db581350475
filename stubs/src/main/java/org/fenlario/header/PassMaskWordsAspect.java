/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header;

/** Does nothing: the stand-in masks no words. */
public class PassMaskWordsAspect {
    private static final PassMaskWordsAspect instance = new PassMaskWordsAspect();

    public static PassMaskWordsAspect aspectOf() {
        return instance;
    }

    public void ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(Object target) {
    }
}
