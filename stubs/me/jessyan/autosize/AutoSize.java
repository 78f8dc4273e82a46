// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize), not served by any registry.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Rewrites the density of the activity and the application so that the screen's width (or height)
 * in dp equals the design size. Views inflated afterwards are sized against the design.
 */
public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        int[] screenSize = ScreenUtils.getScreenSize(activity);
        int screenPx = isBaseOnWidth ? screenSize[0] : screenSize[1];
        float density = screenPx / sizeInDp;
        // The system metrics carry the user's font scale, which the scaled density keeps.
        DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
        float scaledDensity = density * (systemMetrics.scaledDensity / systemMetrics.density);
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);

        setDensity(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        setDensity(activity.getApplication().getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
    }

    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
