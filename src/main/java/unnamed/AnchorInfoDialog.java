/*
 * Shows one anchor's profile in a bottom dialog that fills 70% of the screen height. onCreate
 * reads the "id" argument and starts an asynchronous GET. The OkHttp callback parses the JSON with
 * Gson off the main thread, stores the payload in anchorInfo and posts MSG_LOAD_SUCCESS or
 * MSG_LOAD_ERROR to handler. The handler then fills the avatar, name, rule, intro and live-list
 * views, which onCreateView built, or shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import live.com.zego.R;
import live.com.zego.bean.AnchorInfoResponse;
import live.com.zego.ui.adapter.FlowAdapter;
import com.module.common.util.DimenUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * * 描述：主播简介
 */

public class AnchorInfoDialog extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    /**
     * 主播id
     */
    private String anchorId;
    /**
     * 主播信息实体
     */
    private AnchorInfoResponse.AnchorInfo anchorInfo;
    private android.widget.ImageView avatarView;
    private android.widget.TextView nameView;
    private android.widget.TextView ruleView;
    private android.widget.TextView introView;
    private android.support.v7.widget.RecyclerView recyclerView;
    private FlowAdapter adapter;
    private static final int MSG_LOAD_SUCCESS = 1;
    private static final int MSG_LOAD_ERROR = 2;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment.
     * Messages posted from the OkHttp thread are therefore handled there, and views are touched
     * only on that thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    // Covers a parsed response that carried no data object.
                    if (anchorInfo != null) {
                        ImageManagerProxy.getInstance().load(activity.getApplicationContext(), anchorInfo.getImgUrl(), avatarView, 0, R.mipmap.live_headportrait_def);
                        nameView.setText(anchorInfo.getName());
                        ruleView.setText(anchorInfo.getRuleName());
                        introView.setText(anchorInfo.getIntro());
                        // A null or empty live list leaves the adapter's items as they were.
                        if (null != anchorInfo.getLiveList() && !anchorInfo.getLiveList().isEmpty()) {
                            adapter.addItems(anchorInfo.getLiveList());
                        }
                    }
                    break;
                case MSG_LOAD_ERROR:
                    // obj holds the server's or the request's error message, and may be null.
                    if (msg.obj != null) {
                        ToastUtils.showToast(msg.obj.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws. It is kept for the image
        // loader's application context and for the FlowAdapter.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it has to run here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_dialog);

        // Without arguments, anchorId stays null and a null id goes into the parameter map.
        if (null != this.getArguments()) {
            anchorId = this.getArguments().getString("id");
        }
        loadAnchorInfo();
    }


    /**
     * 获取主播信息
     */
    private void loadAnchorInfo() {

        Map param = new HashMap<String, String>();
        param.put("packtype", LiveConfig.packType);
        param.put("version", LiveConfig.version);
        param.put("proxyid", LiveConfig.proxyId);
        param.put("id", anchorId);

        // The path ends in '?', so the query string from buildQuery follows it directly.
        final String lei = "live/getdjinfo?";
        String url = LiveConfig.baseUrl + lei + UrlUtils.buildQuery(param);
        Request myRequest = new Request.Builder()
                .url(url)
                .get()
                .build();
        OkHttpClient client = new OkHttpClient();
        // enqueue runs the request asynchronously. Both callbacks run off the main thread, so they
        // only post messages to handler.
        client.newCall(myRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure is logged and its message is passed to the UI. The views keep
                // their defaults.
                android.util.Log.d("1111", "onFailure: ");
                android.os.Message msg = android.os.Message.obtain();
                msg.what = MSG_LOAD_ERROR;
                msg.obj = e.getMessage();
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String retData = body.string();
                android.util.Log.d("1111", "onResponse: " + retData);
                /**
                 *解析 Json 数据
                 */
                AnchorInfoResponse anchor;
                // Malformed JSON goes to ErrorHandler and leaves anchor null. In that case no
                // message is posted and the views keep their defaults.
                try {
                    anchor = new Gson().fromJson(retData, AnchorInfoResponse.class);
                } catch (Exception e) {
                    anchor = null;
                    ErrorHandler.handle(e);
                }
                if (anchor != null) {
                    // Only a status of exactly the string "1" counts as success. Any other value,
                    // including a missing status, posts the server's message as an error toast.
                    if (!"1".equals(anchor.getStatus())) {
                        android.os.Message msg = android.os.Message.obtain();
                        msg.what = MSG_LOAD_ERROR;
                        msg.obj = anchor.getMessage();
                        handler.sendMessage(msg);
                    } else {
                        // The field is written on the callback thread before the message is sent,
                        // and the handler reads it when it processes that message.
                        anchorInfo = anchor.getData();
                        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                    }
                }

            }
        });

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's size parameters are ignored, and setupWindow sets
        // the window size instead.
        View view = inflater.inflate(R.layout.dialog_click_avater, null);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        avatarView = view.findViewById(R.id.avatar_iv);
        nameView = view.findViewById(R.id.auther_tv);
        ruleView = view.findViewById(R.id.rule_tv);
        introView = view.findViewById(R.id.introduce_tv);
        introView.setMovementMethod(ScrollingMovementMethod.getInstance());
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new FlowAdapter(activity);
        recyclerView.setAdapter(adapter);
        // getDialog() already returns the dialog here, because DialogFragment creates it before
        // onCreateView.
        setupWindow();
        return view;
    }

    private void setupWindow() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_preview_card_bg));
        // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is 70% of the screen height, truncated to an int: a 1920-pixel screen gives
        // 1344.
        layoutParams.height = (int) (DimenUtils.getScreenHeight(LiveConfig.context.getApplicationContext()) * 0.7);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // close_iv is the only view given this listener.
        if (v.getId() == R.id.close_iv) {
            dismiss();
        }
    }
}
