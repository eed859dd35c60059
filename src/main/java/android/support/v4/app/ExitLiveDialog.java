package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's own dialog (not a support-library class) shown in the live room when the anchor has
 * ended the broadcast. It cannot be cancelled; its button runs the callback. Its content is a
 * view of its own, so isVisible() is true while it is shown.
 */
public class ExitLiveDialog extends DialogFragment {

    public interface Callback {
        void onConfirm();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("主播已结束直播");
        root.addView(message);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
        root.addView(confirm);
        return root;
    }
}
