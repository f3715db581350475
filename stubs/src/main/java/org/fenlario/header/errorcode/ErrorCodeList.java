/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.errorcode;

import java.util.ArrayList;
import java.util.List;

public class ErrorCodeList extends ErrorCode {
    private final List<ErrorCode> causes = new ArrayList<>();

    public List<ErrorCode> getCauses() {
        return causes;
    }
}
