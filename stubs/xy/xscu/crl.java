/* Stand-in for an ad SDK: no ads here, so both calls do nothing. */
package xy.xscu;

import android.app.Activity;

public class crl {

    public static void ra(Activity activity) {
    }

    public static void reflectC(Activity activity, int type) {
    }
}
