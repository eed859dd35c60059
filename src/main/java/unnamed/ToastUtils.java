/*
 * Shows short toasts using the context held by AppContextHolder. On the main thread the toast
 * appears at once; from any other thread it is posted to a Handler on the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context; safe to call from any thread. Empty text is ignored.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence msg) {
        final Context context = AppContextHolder.getContext();
        // Without a stored context, or with null or empty text, nothing is shown.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
