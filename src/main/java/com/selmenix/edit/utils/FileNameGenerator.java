package com.selmenix.edit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class FileNameGenerator {

    /** A file name without extension: the time to the millisecond and a short random part. */
    public static String generate() {
        // The time part sorts names by creation. The 8 random hex chars keep names made in the
        // same millisecond apart. Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + "_"
                + UUID.randomUUID().toString().substring(0, 8);
    }
}
