package unnamed;

import java.util.regex.Pattern;

public abstract class StringUtils2 {

    static {
        // The compiled pattern is not kept
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    /**
     * trim strips only characters up to U+0020, so other Unicode spaces leave a string non-blank.
     */
    public static boolean isNullOrBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
