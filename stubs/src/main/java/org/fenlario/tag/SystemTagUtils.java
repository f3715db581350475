/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.tag;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemTagUtils {
    /**
     * The value that the token stands for in the first tag of the format, such as "a" for the tag
     * "key::a" of the format "key::{token}"; null when no tag is of the format.
     */
    public static String findTagValue(List<String> tags, String format, String token) {
        if (tags == null) {
            return null;
        }
        String regex = Pattern.quote(format).replace("{" + token + "}", "\\E(.+)\\Q");
        Pattern pattern = Pattern.compile(regex);
        for (String tag : tags) {
            Matcher matcher = pattern.matcher(tag);
            if (matcher.matches()) {
                return matcher.group(1);
            }
        }
        return null;
    }
}
