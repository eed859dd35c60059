package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * App-wide string events ("login", "logout") with one listener slot: setting a listener replaces
 * the previous one. Messages reach the listener on the main thread.
 */
public class MessageDispatcher {

    public interface Listener {
        void onMessage(String message);
    }

    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Listener listener;

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void dispatchMessage(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(message);
        } else {
            mainHandler.post(() -> deliver(message));
        }
    }

    private void deliver(String message) {
        Listener current = listener;
        if (current != null) {
            current.onMessage(message);
        }
    }
}
