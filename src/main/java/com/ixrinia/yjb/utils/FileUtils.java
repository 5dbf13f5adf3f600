package com.ixrinia.yjb.utils;

import java.io.File;
import java.util.Locale;

/**
 * File size and removal helpers.
 */
public class FileUtils {

    /**
     * Size in bytes, -1 when the file is null or missing, which formatSize turns into null. The
     * callers pass picked images and downloaded PDFs; folders are DataCleanManager's.
     */
    public static long getFileSize(File file) {
        return file == null || !file.exists() ? -1 : file.length();
    }

    /**
     * Two decimals followed by a two-letter unit, e.g. "900.00KB", "41.20MB", "1.50GB". Callers cut
     * the last two characters off as the unit, so sizes under 1 KB are still given in KB. The
     * decimal point is always ".". Null for a negative size (no file).
     */
    public static String formatSize(long size) {
        if (size < 0) {
            return null;
        }
        double kb = size / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }

    /**
     * Deletes the file. True when nothing is left.
     */
    public static boolean deleteFile(File file) {
        return file == null || !file.exists() || file.delete();
    }
}
