package unnamed;

import java.util.regex.Pattern;

public abstract class PasswordValidator {
    /**
     * Flags 66 are CASE_INSENSITIVE (2) plus UNICODE_CASE (64). Needs at least six characters, a
     * digit and no whitespace.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile(
            "^(?=.*[0-9])(?=.*[a-zğüşıöç])(?=.*[A-ZĞÜŞİÖÇ])(?=.*[a-zA-ZğüşıöçĞÜŞİÖÇ])(?=\\S+$).{6,}$",
            66
    );

    public static boolean isValidPassword(String str) {
        return go1.p(str)
                && go1.r(str)
                && go1.q(str)
                && !StringUtils3.isBlank(str)
                && str.length() > 0
                && PASSWORD_PATTERN.matcher(str).matches();
    }
}
