/*
 * Closes several resources in one call.
 */
package com.dalsator.baseutils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * 依次关闭, 忽略 null 和关闭时的异常
     */
    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    // An IOException is logged through UIUtils.catchCrash and the loop goes on, so
                    // the later resources still get closed.
                    closeable.close();
                } catch (IOException e) {
                    UIUtils.catchCrash(e);
                }
            }
        }
    }
}
