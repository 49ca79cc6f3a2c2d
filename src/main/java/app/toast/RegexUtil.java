/*
 * Checks that a text is exactly 11 digits starting with 1 and then 3-9; "13812345678" passes,
 * "12812345678" fails, and null gives false.
 */
package app.toast;

import java.util.regex.Pattern;

public final class RegexUtil {
    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtil() {
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
