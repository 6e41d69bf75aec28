/*
 * Stand-in for the popup library's screen helper (pop.hl.com.poplibrary).
 */
package pop.hl.com.poplibrary.utils;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
