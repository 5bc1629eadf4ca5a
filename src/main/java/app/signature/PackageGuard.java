package app.signature;

import java.io.File;

/**
 * File sizes for the Settings screen.
 */
public final class PackageGuard {
    /** A file's length, or the sum over a folder's contents. */
    public static long getFileSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFileSize(f);
            }
        }
        return size;
    }
}
