/*
 * Measures file and directory sizes in bytes and turns a byte count into a short B/K/M/G string.
 * getFileSize walks directories recursively and sums the lengths of plain files.
 */
package com.fenmevo.foodest.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小的计算与显示
 */
public class FileUtil {

    /**
     * Created on the first getInstance call; the instance holds no state.
     */
    private static FileUtil instance;

    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * 单个文件的大小(字节)，文件不存在时为0
     */
    public long getFileSizes(File f) throws Exception {
        return f.exists() ? f.length() : 0;
    }

    /**
     * 目录下所有文件的大小(字节)，目录不存在时为0
     */
    public long getFileSize(File f) throws Exception {
        long size = 0;
        File[] flist = f.listFiles();
        // listFiles returns null for a path that is missing or is not a directory, so both cases
        // report 0.
        if (flist == null) {
            return 0;
        }
        for (File file : flist) {
            if (file.isDirectory()) {
                size = size + getFileSize(file);
            } else {
                size = size + file.length();
            }
        }
        return size;
    }

    /**
     * 字节数显示为B、K、M、G，如 1.50M
     */
    public String FormatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero is special-cased to "0M" instead of going through the byte branch.
        if (fileS == 0) {
            return "0M";
        } else if (fileS < 1024) {
            return df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "M";
        }
        return df.format((double) fileS / 1073741824) + "G";
    }
}
