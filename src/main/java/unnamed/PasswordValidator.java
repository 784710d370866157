/*
 * Accepts a password only when several plain character tests and a regular expression all pass.
 */
package unnamed;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public abstract class PasswordValidator {
    public static final Pattern PASSWORD_PATTERN = Pattern.compile(
            "^(?=.*[0-9])(?=.*[a-zğüşıöç])(?=.*[A-ZĞÜŞİÖÇ])(?=.*[a-zA-ZğüşıöçĞÜŞİÖÇ])(?=\\S+$).{6,}$",
            66
    );

    public static boolean isValidPassword(String str) {
        // The checks short-circuit from left to right, so a null argument throws, and the cheaper
        // tests reject early. For example, "Abc12" fails the length test and "Abc 123" fails on
        // the space, both before the pattern runs.
        return str.chars().anyMatch(Character::isDigit)
                && str.length() >= 6
                && str.chars().noneMatch(Character::isWhitespace)
                && !StringsKt.isBlank(str)
                && str.length() > 0
                && PASSWORD_PATTERN.matcher(str).matches();
    }
}
