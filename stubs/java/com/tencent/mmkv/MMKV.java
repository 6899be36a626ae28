// Stand-in for MMKV (initialize(rootDir)): creates the root dir and returns it; no native store.
package com.tencent.mmkv;

import java.io.File;

public class MMKV {
    public static String initialize(String rootDir) {
        // This only creates the folder, while MMKV itself also loads its native library and sets
        // up its storage there.
        new File(rootDir).mkdirs();
        return rootDir;
    }
}
