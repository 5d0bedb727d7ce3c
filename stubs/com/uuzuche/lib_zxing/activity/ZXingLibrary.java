// Stand-in for lib_zxing's ZXingLibrary (com.uuzuche:lib_zxing, not served here). The real one measures the
// screen to size its camera preview; the stand-in CaptureFragment has no camera preview, so there is nothing to set.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
