/*
 * Reads the JVM default charset name once, at class load, and flags whether it is one of four
 * Shift_JIS or EUC-JP spellings, compared case-insensitively.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetDefaults {
    public static final String DEFAULT_CHARSET = Charset.defaultCharset().name();
    public static final boolean IS_SJIS_OR_EUC_JP = ("SJIS".equalsIgnoreCase(DEFAULT_CHARSET) || "EUC_JP".equalsIgnoreCase(DEFAULT_CHARSET) || "Shift_JIS".equalsIgnoreCase(DEFAULT_CHARSET) || "EUC-JP".equalsIgnoreCase(DEFAULT_CHARSET));
}
