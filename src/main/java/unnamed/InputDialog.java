/*
 * A title-less dialog at the bottom of the screen with one text field for typing live-room
 * messages. The constructor builds the window and wires the editor action. A caller sets an
 * OnSendListener, and the keyboard's send action hides the keyboard, passes the trimmed text to
 * the listener and clears the field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import live.com.zego.R;

/**
 * 直播间编辑消息对话框
 */

public class InputDialog extends Dialog {

    private EditText messageEdit;
    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }
    /**
     * The field is public, so it can also be assigned directly. While it is null, the send action
     * only hides the keyboard.
     */
    public OnSendListener listener;

    public InputDialog(Context context){
        super(context, R.style.LiveEditDialog);
        init();
    }

    private void init()
    {
        // requestWindowFeature must come before setContentView; Android rejects feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live_edit_msg);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        // The 50-pixel side padding insets the MATCH_PARENT-width window from both screen edges.
        dialogWindow.getDecorView().setPadding(50, 0, 50, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;//设置高度
        dialogWindow.setAttributes(lp);
        //初始化ui控件
        messageEdit = (EditText) findViewById(R.id.msg_et);
        messageEdit.requestFocus();
        //设置软件盘敲后的好处理
        messageEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_SEND is handled. Any other action returns false, so the default
                // editor handling still runs.
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEND:
                        InputMethodManager inputManager =
                                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if(inputManager.isActive()){
                            inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
                        }
                        if(listener!=null){
                            String content = messageEdit.getText().toString().trim();
                            // Blank or whitespace-only input is neither sent nor cleared.
                            if(!TextUtils.isEmpty(content)){
                                listener.send(content);
                                messageEdit.setText("");
                            }

                        }
                        // The send action counts as consumed even when nothing was sent.
                        handled = true;
                        break;
                }
                return handled;
            }
        });
    }

    public interface OnSendListener {
        void send(String content);
    }
}
