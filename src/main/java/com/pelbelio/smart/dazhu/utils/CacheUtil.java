/*
 * Measures and empties the app's internal and external cache directories, walking each tree
 * recursively with getSize and delete.
 */
package com.pelbelio.smart.dazhu.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

// 应用缓存（内部与外部缓存目录）
public class CacheUtil {

    // 缓存大小，如 "12K"、"1.2M"
    public static String getTotalCacheSize(Context context) {
        // Bytes become kilobytes first, then are divided by 1024 while the value is at least 1024
        // and a larger unit exists. 3,145,728 bytes is 3072 K, then 3 M, printed "3M"; 1,536 bytes
        // prints "1.5K". Sizes past G stay in G.
        double size = (getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir())) / 1024.0;
        String[] units = {"K", "M", "G"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.#").format(size) + units[unit];
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long getSize(File file) {
        // getExternalCacheDir can return null when external storage is unavailable; a null or
        // absent entry counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    // 删除目录中的内容，目录本身保留
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
            // Each child is emptied before it is deleted, because File.delete only removes empty
            // directories.
            child.delete();
        }
    }
}
