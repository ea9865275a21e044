/*
 * Formats a millisecond timestamp using the pattern at index type of PATTERNS.
 */
package org.coeus.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    //type: 3 时，4 分，5 日，6 月，7 年，8 年月日
    private static final String[] PATTERNS = {null, null, null, "HH", "mm", "dd", "MM", "yyyy", "yyyyMMdd"};

    public static String long2String(long time, int type) {
        // Types 0 to 2 map to null, which the SimpleDateFormat constructor rejects by throwing.
        return new SimpleDateFormat(PATTERNS[type], Locale.getDefault()).format(new Date(time));
    }
}
