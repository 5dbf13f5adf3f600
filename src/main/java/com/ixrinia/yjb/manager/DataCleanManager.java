/*
 * Removes and measures the app's internal and external cache directories. clearAllCache deletes
 * both trees recursively, and getTotalCacheSize adds up every file length in them and turns the
 * byte count into a short string with a unit suffix. The external cache directory is touched only
 * while external storage reports itself mounted.
 */
package com.ixrinia.yjb.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {
    /**
     * The cache directories themselves are deleted, not only their contents, and whether that
     * succeeded is not reported to the caller.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        // The external cache can be null or absent when storage is unmounted; deleteDir simply
        // returns false for null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed. It returns true
     * only when the whole tree is gone; a null argument returns false, and a plain file is just
     * deleted.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // File.delete fails on a non-empty directory, so this can succeed only after the loop has
        // emptied it.
        return dir != null && dir.delete();
    }

    // 获取文件夹大小
    //Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录，一般放一些长时间保存的数据
    //Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
    public static long getFolderSize(File file) throws Exception {
        // Any exception is caught and printed, so a failing subtree contributes only what was
        // summed before the failure. A plain file or null argument yields 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024. For example, 1536 bytes gives 1.5 KB and "1.50K", while
        // anything under 1024 bytes gives "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 计算应用缓存目录（含外部缓存目录）的总大小
     *
     * @return 计算好的带K、M、GB、TB的字符串
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // The long total is widened to double for formatting, e.g. 2097152 bytes becomes "2.00M".
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }
}
