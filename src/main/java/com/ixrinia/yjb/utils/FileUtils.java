package com.ixrinia.yjb.utils;

import java.io.File;
import java.util.Locale;

/**
 * File size and removal helpers.
 */
public class FileUtils {

    /**
     * Size in bytes; a folder counts everything inside it. -1 when the file is null or missing,
     * which formatSize turns into null.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return -1;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                long childSize = getFileSize(child);
                if (childSize > 0) {
                    size += childSize;
                }
            }
        }
        return size;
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
     * Deletes the file, or the folder with everything in it. True when nothing is left.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
