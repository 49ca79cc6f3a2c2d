/*
 * Checks whether a text is a well-formed 18-character ID number. The first 17 characters must be
 * digits, and the last must equal the check character picked by their weighted sum. Characters
 * 7-14 must then parse as a real calendar date that is not later than now. Null or wrong-length
 * input is rejected before any other check.
 */
package app.base.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Mainland resident ID numbers (GB 11643): 18 characters, 17 digits with a valid birth date at
 * positions 7-14, then the check character.
 */
public final class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidIdCard(CharSequence idCard) {
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        // Upper-casing lets a lowercase 'x' check character match 'X' in the table.
        String id = idCard.toString().toUpperCase(Locale.ROOT);
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        // The weighted sum modulo 11 indexes the check table; for example a sum of 23 gives 23 %
        // 11 = 1, so the last character must be '0'.
        if (id.charAt(17) != CHECK_CODES[sum % 11]) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects impossible days such as a 30th of February instead of rolling
        // them into the next month.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            // A birth date later than the current moment fails the check.
            return !birth.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
