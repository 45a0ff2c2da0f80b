/*
 * Adds up the byte sizes of a directory tree recursively and formats the total in binary units
 * with two decimals.
 */
package com.eb.car_more_project.utils;

import java.io.File;
import java.util.Locale;

public class FileCacheUtils {

    /** Total size of dir and everything under it, e.g. "0B", "12.50KB", "3.20MB". */
    public static String getCacheSize(File dir) throws Exception {
        return formatSize(getFolderSize(dir));
    }

    private static long getFolderSize(File file) {
        // A null or missing file counts as 0. listFiles returns null for an unreadable directory,
        // which also adds nothing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    private static String formatSize(long size) {
        // Each step divides by 1024: 1536 bytes gives 1.50KB and 5242880 gives 5.00MB. Locale.US
        // forces a dot as the decimal separator.
        if (size < 1024) return size + "B";
        double kb = size / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
