/*
 * Writes streams into a fixed data directory on external storage and extracts zip archives into a
 * target directory. The static initializer creates that directory when the class loads, before any
 * method runs. unzipFile opens a file and hands it to unzipStream, which then owns the stream and
 * closes it on success or failure. Each entry is checked to stay inside the target before anything
 * is written.
 */
package com.daltabex.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
    static Context context;

    /**
     * 4096 bytes, used both for the copy buffers and for BufferedOutputStream.
     */
    private static int BUFFER_SIZE = 4 * 1024;

    public static final String PUBLIC_ZIP_NAME = "data_pub.zip";

    public static final String PRIVATE_ZIP_NAME = "data_pri.zip";

    public static final String DATA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/instructions/" + "data" + "/";

    static {
        File dir_file = new File(DATA_DIR);
        if (!dir_file.exists()) {
            dir_file.mkdirs();
        }
    }

    /**
     * Replaces any existing file of that name, then returns its full path, or null if writing
     * failed. The input stream is left open for the caller. On success, closing the buffered
     * stream also closes the file stream.
     */
    public static String writeInstructionFile(InputStream inputStream, String fileName) {
        OutputStream output = null;
        byte[] buffer = new byte[BUFFER_SIZE];
        File file = new File(DATA_DIR + fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            output = new FileOutputStream(file);
            BufferedOutputStream bufferedOutput = new BufferedOutputStream(output, BUFFER_SIZE);
            int readLen = 0;
            while ((readLen = inputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                bufferedOutput.write(buffer, 0, readLen);
            }
            bufferedOutput.flush();
            bufferedOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(output);
            return null;
        }
        return DATA_DIR + fileName;
    }

    /**
     * @param path
     *            文件地址
     */
    public static void unzipFile(String path, String toPath) throws Exception {
        InputStream dataInput = new FileInputStream(path);
        unzipStream(dataInput, toPath);
    }

    /**
     * 注：　使用unzipStream时候，请使用catch捕获异常
     * 
     * @param dataInput
     *            zip数据流
     * @param toPath
     */
    public static void unzipStream(InputStream dataInput, String toPath) throws Exception {

        // The trailing separator lets entry names be appended directly; for example, toPath
        // "/sdcard/out" and entry "a/b.txt" give "/sdcard/out/a/b.txt".
        if (!toPath.endsWith(File.separator)) {
            toPath += File.separator;
        }

        // The canonical base keeps a trailing separator, so a sibling such as /sdcard/out2/x
        // cannot pass the startsWith check for /sdcard/out.
        String basePath = new File(toPath).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }

        ZipInputStream inZip = new ZipInputStream(dataInput);
        ZipEntry zipEntry;
        String szName = "";
        while ((zipEntry = nextEntry(inZip, dataInput)) != null) {
            OutputStream out = null;
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                szName = zipEntry.getName();
                // Backslash separators are rewritten to "/", so an entry named a\b.txt becomes the
                // path a/b.txt.
                szName = szName.replaceAll("\\\\", "/");
                File file = new File(toPath + szName);
                // Comparing canonical paths rejects names that resolve outside the target; for
                // example, "../x" under /sdcard/out resolves to /sdcard/x and throws.
                if (!file.getCanonicalPath().startsWith(basePath)) {
                    throw new IOException("Zip entry is outside of the target directory: " + szName);
                }
                // Directory entries only create the directory; continue skips the write while out
                // is still null.
                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                File f = new File(file.getParent());
                if (!f.exists()) {
                    f.mkdirs();
                }
                out = new FileOutputStream(file);
                BufferedOutputStream bufferedOutput = new BufferedOutputStream(out, BUFFER_SIZE);
                int num = 0;
                while ((num = inZip.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    bufferedOutput.write(buffer, 0, num);
                }
                bufferedOutput.flush();
                bufferedOutput.close();
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(out);
                // The caller catches the failure (see above), so no entry is lost unseen.
                closeQuietly(inZip);
                closeQuietly(dataInput);
                throw e;
            }
        }
        // Closing ZipInputStream also closes dataInput, so the second close has no further effect
        // and any error from it is ignored.
        inZip.close();
        try {
            dataInput.close();
        } catch (IOException e) {
        }
    }

    /**
     * Wraps getNextEntry so that a corrupt entry header closes both streams before the error
     * reaches the caller.
     */
    private static ZipEntry nextEntry(ZipInputStream inZip, InputStream dataInput) throws IOException {
        try {
            return inZip.getNextEntry();
        } catch (IOException | RuntimeException e) {
            closeQuietly(inZip);
            closeQuietly(dataInput);
            throw e;
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }
}
