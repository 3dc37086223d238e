package com.selvodex.cool.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    /** Today's date, for the date watermark. */
    public static String getCurrentDate() {
        // Locale.US keeps the digits ASCII whatever the device locale. The default time zone
        // applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The current time down to milliseconds, safe in a file name. */
    public static String getNowDate() {
        // Underscores instead of colons keep it file-name safe. Two calls in the same millisecond
        // give the same string.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
