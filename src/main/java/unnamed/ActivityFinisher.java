package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Soft keyboard and window-mode helper for activities.
 */
public class ActivityFinisher {

    /**
     * Window flags and soft-input mode saved by enterInputMode, restored by exitInputMode.
     */
    private static final Map<Activity, int[]> SAVED = new WeakHashMap<>();

    /**
     * Hides the keyboard and lets go of the activity's window, for an activity that goes away.
     * Safe to call more than once.
     */
    public static void release(Activity activity) {
        hideKeyboard(activity);
        SAVED.remove(activity);
    }

    /**
     * Hides the keyboard before a full-screen dialog is set up over the activity.
     */
    public static void apply(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Leaves full screen and lets the keyboard resize the content, for text input.
     */
    public static void enterInputMode(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        SAVED.put(activity, new int[]{attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN,
                attributes.softInputMode});
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Restores what enterInputMode changed and hides the keyboard.
     */
    public static void exitInputMode(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        int[] saved = SAVED.remove(activity);
        if (saved != null) {
            Window window = activity.getWindow();
            if (saved[0] != 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            window.setSoftInputMode(saved[1]);
        }
        hideKeyboard(activity);
    }

    private static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getWindow().peekDecorView();
        if (manager != null && focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
