// Stand-in for ImmersionBar under an obfuscated name (g_2): hands on to the real
// com.gyf.immersionbar.ImmersionBar. m(activity) is with(activity), n.m the status bar's dark font
// flag and e() init().
package com.gyf.immersionbar;

import android.app.Activity;

public final class g_2 {
    public final Params n = new Params();
    private final Activity activity;

    private g_2(Activity activity) {
        this.activity = activity;
    }

    public static g_2 m(Activity activity) {
        return new g_2(activity);
    }

    public void e() {
        ImmersionBar.with(activity).statusBarDarkFont(n.m).init();
    }

    public static final class Params {
        /** Dark status bar text. */
        public boolean m;
    }
}
