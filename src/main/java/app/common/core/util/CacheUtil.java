/*
 * Measures and empties the internal and external cache folders by walking their trees recursively.
 * getCacheSize adds both trees' byte counts and formats megabytes with one decimal, while
 * clearCache deletes everything inside both folders but keeps the folders themselves.
 */
package app.common.core.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache folders (internal and external): size as text such as "0M" or "1.2M", and
 * clearing them.
 */
public final class CacheUtil {

    public static String getCacheSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Rounds half up to one decimal: 1,310,720 bytes is 1.25 MB and shows as "1.3M", 1,048,576
        // bytes gives "1M", and anything under 0.05 MB gives "0M".
        BigDecimal mb = new BigDecimal(bytes / 1024.0 / 1024.0).setScale(1, RoundingMode.HALF_UP);
        return (mb.signum() == 0 ? "0" : mb.stripTrailingZeros().toPlainString()) + "M";
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file lists no children, so its own length counts.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Contents go first because a directory is only deleted once it is empty.
            child.delete();
        }
    }
}
