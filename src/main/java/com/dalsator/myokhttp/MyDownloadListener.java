/*
 * Callbacks for a file download: start, progress with file name, finish, failure message and
 * unzipping a downloaded archive.
 */
package com.dalsator.myokhttp;

import java.io.File;
import java.io.IOException;

public interface MyDownloadListener {
    void onStart(String fileName);

    void onProgress(int progress, String fileName);

    void onFinish(File file, String path);

    void onFailure(String msg);

    void unZip(File zipFile, String path) throws IOException;
}
