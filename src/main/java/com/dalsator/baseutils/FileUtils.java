/*
 * Resolves app-specific storage directories with a fallback to internal storage, reads and writes
 * whole files and asset text, deletes files and directory trees, and computes and formats byte
 * sizes. The read and write helpers report I/O errors through UIUtils.catchCrash and turn them
 * into an empty string or false. Callers therefore check return values rather than catching
 * exceptions. The size helpers work on their own: getFileSize or getFolderSize produce a byte
 * count that either formetFileSize overload can render.
 */
package com.dalsator.baseutils;

import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileUtils {
    /**
     * Uses the external app files directory only when external storage is mounted and that
     * directory exists as a directory; otherwise it uses the internal files directory. A null or
     * empty path returns the root itself, and anything else returns a child File that is not
     * created here, e.g. "logs" gives <root>/logs.
     */
    public static File getExternalFilesDir(String path) {
        File root;

        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {

            root = ApplicationUtils.getContext().getExternalFilesDir(null);

            if (root == null || root.isDirectory() == false) {
                root = ApplicationUtils.getContext().getFilesDir();
            }

        } else {
            root = ApplicationUtils.getContext().getFilesDir();
        }

        if (TextUtils.isEmpty(path)) {
            return root;
        } else {
            return new File(root, path);
        }
    }

    /**
     * Picks between the external and internal cache directories the same way getExternalFilesDir
     * picks between files directories.
     */
    public static File getExternalCacheDir(String path) {
        File root;

        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {

            root = ApplicationUtils.getContext().getExternalCacheDir();

            if (root == null || root.isDirectory() == false) {
                root = ApplicationUtils.getContext().getCacheDir();
            }

        } else {
            root = ApplicationUtils.getContext().getCacheDir();
        }

        if (TextUtils.isEmpty(path)) {
            return root;
        } else {
            return new File(root, path);
        }
    }

    /**
     * Returns the whole file content decoded with the platform default charset, or "" when the
     * file is missing or reading fails.
     */
    public static String readString(String path) {
        if (!new File(path).exists()) {
            return "";
        }

        FileInputStream fis = null;
        BufferedReader reader = null;

        try {
            fis = new FileInputStream(path);

            // available() is only a capacity hint; the loop keeps reading until end of stream, so
            // content longer than the hint still arrives in full.
            StringBuilder builder = new StringBuilder(fis.available() + 10);

            reader = new BufferedReader(new InputStreamReader(fis));

            char[] buffer = new char[1024 * 4];
            int cnt = 0;

            while ((cnt = reader.read(buffer)) > 0) {
                builder.append(buffer, 0, cnt);
            }

            return builder.toString();

        } catch (IOException e) {
            UIUtils.catchCrash(e);
        } finally {
            IOUtils.close(reader, fis);
        }

        return "";
    }

    /**
     * Replaces the file at path with the given text and creates missing parent directories;
     * returns false for null text or when an IOException occurs.
     */
    public static boolean writeFile(String string, String path) {
        if (string == null) {
            return false;
        }

        boolean suc = true;
        BufferedWriter writer = null;

        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();

            writer = new BufferedWriter(new FileWriter(file));
            writer.write(string.toCharArray());
        } catch (IOException e) {
            UIUtils.catchCrash(e);
            suc = false;
        } finally {
            IOUtils.close(writer);
        }

        return suc;
    }

    /**
     * Copies the stream into path in 8 KB chunks and replaces any existing file; any exception,
     * not only an I/O one, is reported and yields false.
     */
    public static boolean writeFile(InputStream in, String path) {
        if (in == null) {
            return false;
        }

        boolean suc = true;

        BufferedInputStream bis = new BufferedInputStream(in);
        BufferedOutputStream bos = null;

        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();

            byte[] buffer = new byte[1024 * 8];

            bos = new BufferedOutputStream(new FileOutputStream(file));

            int len = 0;
            while ((len = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            UIUtils.catchCrash(e);
            suc = false;
        } finally {
            IOUtils.close(bos, bis);
        }

        return suc;
    }

    /**
     * Reads assets/json/<fileName> as text with surrounding whitespace trimmed, or returns "" when
     * the asset cannot be opened or read.
     */
    public static String getJson(String fileName) {
        StringBuilder sb = new StringBuilder();
        String line = null;
        AssetManager am = ApplicationUtils.getContext().getAssets();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(am.open("json/" + fileName)));

            char[] buffer = new char[1024 * 4];
            int cnt = 0;

            while ((cnt = reader.read(buffer)) > 0) {
                sb.append(buffer, 0, cnt);
            }

            line = sb.toString();
            line = line.trim();

        } catch (IOException e) {
            UIUtils.catchCrash(e);
            // The finally block still runs after this return, so the reader is closed on failure
            // too.
            return "";
        } finally {
            IOUtils.close(reader);
        }

        return line;
    }

    /**
     * 获取asset资源文件
     */
    public static String getAssetStr(String url) {
        // Works like getJson, but url is a full asset path with no folder prefix added.
        StringBuilder sb = new StringBuilder();
        String line = null;
        AssetManager am = ApplicationUtils.getContext().getAssets();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(am.open(url)));

            char[] buffer = new char[1024 * 4];
            int cnt = 0;

            while ((cnt = reader.read(buffer)) > 0) {
                sb.append(buffer, 0, cnt);
            }

            line = sb.toString();
            line = line.trim();

        } catch (IOException e) {
            UIUtils.catchCrash(e);
            return "";
        } finally {
            IOUtils.close(reader);
        }

        return line;
    }


    /**
     * Discards the boolean result of the File overload, so callers cannot tell whether deletion
     * succeeded.
     */
    public static void deleteDirAndFile(String path) {
        File filePath = new File(path);
        deleteDirAndFile(filePath);
    }

    /**
     * Deletes a file or a directory tree depth first, and a null or already missing path counts as
     * success. It stops at the first child that fails and returns false, leaving the remaining
     * children and the directory in place. An exception is reported and also yields false.
     */
    public static boolean deleteDirAndFile(File filePath) {
        boolean result = false;
        try {
            if (filePath == null || !filePath.exists()) {
                return true;
            }

            if (filePath.isFile()) {
                result = filePath.delete();
            } else {
                File[] listFiles = filePath.listFiles();
                for (File oldFile : listFiles) {
                    boolean b = deleteDirAndFile(oldFile);
                    if (b == false) {
                        return false;
                    }
                }
                // A directory can only be removed once it is empty, so this runs after all
                // children are gone.
                result = filePath.delete();
            }
        } catch (Exception e) {
            UIUtils.catchCrash(e);
        }
        return result;
    }


    /**
     * 通过文件大小处理转化文件大小
     *
     * @param size 文件大小(字节)
     * @return 格式化后的字符串(单位为KB, MB, GB)
     */
    public static String formetFileSize(long size) {
        // "#.00" always shows two decimals and drops a leading zero, e.g. 1536 bytes gives
        // 1536/1024 = 1.5, shown as "1.50KB", and 512 gives "512.00B". The default locale decides
        // the decimal separator, so it may be a comma.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 获取文件大小
     *
     * @param f 文件
     * @return 大小
     */
    public static long getFileSize(File f) {
        // For an existing file the size is what available() reports on a fresh stream. A missing
        // file is created empty and 0 is returned, and failures are only printed and also give 0.
        long size = 0;
        try {
            FileInputStream fis = null;
            if (f.exists()) {
                fis = new FileInputStream(f);
                size = fis.available();
                IOUtils.close(fis);
            } else {
                f.createNewFile();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Sums file lengths recursively over the whole tree. An exception stops the sum at what was
     * added so far, so a directory whose listing comes back null contributes 0.
     */
    public static long getFolderSize(File file) {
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
     * 根据单位格式化
     * <p>
     * 单位 1.B 2.KB 3.MB 4.GB
     */
    public static double formetFileSize(long size, int unit) {
        // Locale.US keeps '.' as the decimal separator so that Double.valueOf can parse the
        // formatted text. The result is rounded to two decimals, e.g. 1572864 bytes with unit 3
        // gives 1.5. Any unit outside 1 to 4 returns 0.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeString = 0;
        switch (unit) {
            case 1:
                fileSizeString = Double.valueOf(df.format((double) size));
                break;
            case 2:
                fileSizeString = Double.valueOf(df.format(((double) size / 1024)));
                break;
            case 3:
                fileSizeString = Double.valueOf(df.format((double) size / 1048576));
                break;
            case 4:
                fileSizeString = Double.valueOf(df.format((double) size / 1073741824));
                break;
        }
        return fileSizeString;
    }


    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true, 否则返回false
     */
    public static boolean deleteFile(String filePath) {
        // Only an existing regular file is deleted; a directory or a missing path returns false.
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件夹以及目录下的文件
     *
     * @param filePath 被删除目录的文件路径
     * @return 目录删除成功返回true, 否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        boolean flag = false;
        // 如果filePath不以文件分隔符结尾, 自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            // Missing paths and plain files are rejected here; deleteFolder accepts either.
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        // 遍历删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                // 删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    // The first failure ends the walk and leaves later entries and this directory
                    // in place.
                    break;
                }
            } else {
                // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            return false;
        }

        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除文件夹和文件
     *
     * @param filePath 文件夹路径
     * @return 成功与否
     */
    public static boolean deleteFolder(String filePath) {
        // Returns false for a missing path, whereas deleteDirAndFile treats that case as success.
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                // 删除单个文件
                return deleteFile(filePath);
            } else {
                // 删除目录
                return deleteDirectory(filePath);
            }
        }
    }
}
