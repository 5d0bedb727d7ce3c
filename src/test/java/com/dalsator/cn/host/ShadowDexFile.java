package com.dalsator.cn.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Host side: Robolectric has no dex, so ARouter's scan of the apk's dex for its generated route tables reads the
 * class folders on the class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Nothing is opened here: the file name is ignored, and entries() reads the class path
     * instead.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // Returns a shadowed instance whose entries() walks the class path. The path and flags
        // arguments are never used.
        return Shadow.newInstanceOf(DexFile.class);
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        // Only directory roots with the "file" protocol are walked. Class names inside jars are
        // never listed.
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources("");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File dir = new File(root.getPath());
                // The extra 1 drops the separator after the root. For example, root "/a/classes"
                // (10 chars) gives a prefix of 11, so "/a/classes/com/X.class" becomes "com.X".
                collect(dir, dir.getPath().length() + 1, names);
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void collect(File file, int rootLength, List<String> names) {
        // listFiles() returns null for a plain file, so null marks a leaf.
        File[] children = file.listFiles();
        if (children == null) {
            String path = file.getPath();
            if (path.endsWith(".class")) {
                // The 6 is the length of ".class".
                names.add(path.substring(rootLength, path.length() - 6).replace(File.separatorChar, '.'));
            }
            return;
        }
        for (File child : children) {
            collect(child, rootLength, names);
        }
    }
}
