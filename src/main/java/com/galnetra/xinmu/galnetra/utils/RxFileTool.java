package com.galnetra.xinmu.galnetra.utils;

import java.io.File;
import java.util.Locale;

public class RxFileTool {
    /**
     * The size of the directory's files, in KB below a megabyte and in MB above.
     */
    public static String getFileSize(File dirOrFile) {
        long bytes = sizeOf(dirOrFile);
        return bytes < 1024 * 1024 ? (bytes + 1023) / 1024 + "KB" : String.format(Locale.US, "%.2fMB", bytes / 1048576.0);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }

    /**
     * Deletes everything inside the directory, keeping the directory.
     */
    public static boolean cleanCustomCache(File dir) {
        boolean all = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    all &= cleanCustomCache(child);
                }
                all &= child.delete();
            }
        }
        return all;
    }
}
