/*
 * Reads the manifest meta-data string under the channel key; null if the package lookup fails or
 * the key is absent.
 */
package org.coeus.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    //渠道名：manifest中的UMENG_CHANNEL
    public static String getChannelName(Context context) {
        try {
            // Without GET_META_DATA the returned info has no metaData filled in.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
