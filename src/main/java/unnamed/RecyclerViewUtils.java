package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Status-bar helper: colours, transparency, icon style, and room for the status bar above views
 * drawn under it. Several names are used for one job by different screens.
 */
public class RecyclerViewUtils {

    /**
     * Views already given the padding or the margin, so repeated calls do not add it twice.
     */
    private static final Set<View> PADDED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private static final Set<View> MARGINED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * Colours the status bar; alpha (0-255) darkens the colour, 0 keeps it as it is.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    /**
     * Lets the content draw under a status bar that is black with the given alpha (0-255).
     */
    public static void setTranslucent(Activity activity, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(Math.max(0, Math.min(255, alpha)), 0, 0, 0));
    }

    public static void init(Activity activity, int alpha) {
        setTranslucent(activity, alpha);
    }

    /**
     * A fully transparent status bar over the content; offsetView, when given, is moved below it.
     */
    public static void setTransparent(Activity activity, View offsetView) {
        setTranslucent(activity, 0);
        if (offsetView != null) {
            setStatusBarMode((Context) activity, offsetView);
        }
    }

    public static void setStatusBarMode(Activity activity, View offsetView) {
        setTransparent(activity, offsetView);
    }

    /**
     * Adds the status-bar height to the view's top padding (and to its height when that is fixed),
     * once per view, so it sits below a transparent status bar.
     */
    public static void setStatusBarMode(Context context, View view) {
        if (view == null || !PADDED.add(view)) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void fitStatusBar(Context context, View view) {
        setStatusBarMode(context, view);
    }

    public static void applyStatusBarPadding(Context context, View view) {
        setStatusBarMode(context, view);
    }

    public static void configure(Context context, View view) {
        setStatusBarMode(context, view);
    }

    public static void setupRecyclerView(Context context, View view) {
        setStatusBarMode(context, view);
    }

    /**
     * Adds the status-bar height to the view's top margin, once per view, so it stays below a bar
     * that was given the status-bar padding.
     */
    public static void removeStatusBarPadding(Context context, View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
                || !MARGINED.add(view)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    /**
     * Light (white) status-bar icons, for dark content behind the bar.
     */
    public static void setHomeStyle(Activity activity) {
        setLightIcons(activity, true);
    }

    public static void setStatusBarLight(Activity activity) {
        setLightIcons(activity, true);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightIcons(activity, true);
    }

    /**
     * Dark status-bar icons, for light content behind the bar.
     */
    public static void setDefaultStyle(Activity activity) {
        setLightIcons(activity, false);
    }

    public static void setStatusBarDark(Activity activity) {
        setLightIcons(activity, false);
    }

    public static void setDarkStatusBar(Activity activity) {
        setLightIcons(activity, false);
    }

    private static void setLightIcons(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color | 0xff000000;
        }
        float keep = 1 - Math.min(255, alpha) / 255f;
        return Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5));
    }
}
