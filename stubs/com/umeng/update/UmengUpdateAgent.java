/* Stand-in for the update service: there is no update server here, so no update is ever found. */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    /**
     * Empty here; the real agent checks its server and may prompt to update.
     */
    public static void update(Context context) {
    }
}
