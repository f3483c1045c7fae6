package beltenex.com.consumerauthentication.data_validation;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

public class DataValidator {
    private static final Pattern ALLOWED_PROFILE_EMAIL = Pattern.compile(
            "^([a-zA-Z0-9._+-])*([\u2019#.+a-zA-Z0-9_-])@(?!(?:localhost|test|invalid|example)[.])([a-zA-Z0-9._-]+)([.][a-zA-Z0-9_-]+)$");

    /**
     * Null or empty input returns false before the pattern runs. The pattern must match the whole
     * text, not just a part of it.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * The address check of the profile email and newsletter screens. The pattern must match the
     * whole text; a domain starting with localhost., test., invalid. or example. is refused.
     */
    public static boolean isAllowedProfileEmail(CharSequence target) {
        return ALLOWED_PROFILE_EMAIL.matcher(target).matches();
    }

    /*Password must be at least 8 characters long, have at least one alphabet letter
     * and at least one number, and must not contain spaces.*/
    public static ValidationResult validatePassword(final String password) {
        // Checks run in order and only the first failure is returned, so "abc 1" gets the length
        // message rather than the space one.
        if ((password == null) || (password.isEmpty()))
            return new ValidationResult(false, "Password is required");
        else if (password.length() < 8)
            return new ValidationResult(false, "Password should be at least 8 characters long");
        // Only ASCII letters count, so accented letters alone fail this check.
        if (!password.matches(".*[a-zA-Z].*"))
            return new ValidationResult(false, "Password should contain at least one character");
        if (!password.matches(".*[0-9].*"))
            return new ValidationResult(false, "Password should contain at least one number");
        if (password.contains(" "))
            return new ValidationResult(false, "Password shouldn't contain spaces");
        return new ValidationResult(true, null);
    }
}
