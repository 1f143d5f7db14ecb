/*
 * Copies an input stream into a file at the given path, creating missing parent directories and
 * overwriting any existing file.
 */
package com.daltabex.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStreamUtil {
    /**
     * Takes ownership of the input stream: both it and the output are closed in the finally block,
     * and any failure surfaces as an unchecked RuntimeException.
     */
    public static void writeStreamToFile(InputStream is, String path) {
        FileOutputStream fos = null;
            try {
                File file = new File(path);
                // A bare file name has no parent, so getParent returns null and new File(null)
                // throws; the catch wraps that exception.
                File f = new File(file.getParent());
                if (!f.exists()) {
                    f.mkdirs();
                }
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                System.out.println("******  " + path + "  *****");
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
            finally {
                if (is != null) {
                    try {
                        is.close();
                    }
                    catch (IOException e) {
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    }
                    catch (IOException e) {
                    }
                }
            }
    }
}
