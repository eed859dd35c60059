/*
 * Shows the list of upcoming live broadcasts fetched from the server and opens a detail dialog
 * when a host is tapped. loadPreviewList sends an asynchronous GET whose callbacks run off the
 * main thread. They store the parsed list in dataList and post a message, and messageHandler,
 * running on the main thread, switches between the list and the empty view and feeds the adapter.
 * The retry button calls the same loader again. onDestroy cancels the latest call and drops queued
 * messages, so no view is touched after destruction.
 */
package live.com.zego.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.com.zego.R;
import live.com.zego.bean.LivePreviewResponse;
import live.com.zego.ui.adapter.LivePreviewAdapter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.RecyclerViewUtils;
import unnamed.ToastUtils;
import unnamed.LiveConfig;
import unnamed.AnchorInfoDialog;
import unnamed.UrlUtils;
import unnamed.ErrorHandler;
import com.google.gson.Gson;

/**
 * 直播预告列表
 */
public class LivePreviewActivity extends AppCompatActivity implements LivePreviewAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private LivePreviewAdapter adapter;
    private LinearLayout emptyLayout;

    /**
     * Written by the network callback before MSG_DATA_LOADED is posted, and read when that message
     * is handled on the main thread.
     */
    private List<LivePreviewResponse.Data> dataList;

    /**
     * Holds only the most recent request; each retry overwrites it, so onDestroy can cancel just
     * that one.
     */
    private Call call;
    /**
     * Set first in onDestroy and checked by the handler, so messages that arrive after destruction
     * are ignored.
     */
    private boolean destroyed;

    private static final int MSG_DATA_LOADED = 1;
    private static final int MSG_LOAD_FAILED = 2;

    /**
     * Created while the activity is constructed on the main thread, so its messages run there and
     * may safely update views.
     */
    final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case MSG_DATA_LOADED:
                    // Both branches show the list. Only a non-empty list is appended, and rows
                    // from earlier loads are kept rather than cleared, so a second successful load
                    // adds its entries after the first.
                    if (dataList == null || dataList.isEmpty()) {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.addItems(dataList);
                    }
                    break;
                case MSG_LOAD_FAILED:
                    // msg.obj carries the server's message text, if any.
                    if (msg.obj != null) {
                        ToastUtils.show(msg.obj.toString());
                    }
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_preview);
        // Runs before the views are looked up; the recycler view's adapter is attached a few lines
        // below.
        RecyclerViewUtils.init(LivePreviewActivity.this,0);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        adapter = new LivePreviewAdapter(this);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.retry_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPreviewList();
            }
        });

        // Loads once on creation; later loads come only from the retry button.
        loadPreviewList();
    }

    @Override
    protected void onDestroy() {
        // The flag is raised before cancel because cancelling can still trigger onFailure, and the
        // message it posts must be ignored.
        destroyed = true;
        if (call != null) {
            call.cancel();
        }
        // A null token removes every pending message and callback of this handler.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Creates a fresh OkHttpClient for each call and enqueues the request. Both callbacks run on
     * an OkHttp worker thread, so they only set dataList and post messages, never touching views.
     */
    private void loadPreviewList() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", LiveConfig.sessionId);
        params.put("packtype", LiveConfig.packType);
        params.put("version", LiveConfig.version);
        params.put("proxyid", LiveConfig.proxyId);

        // The query is built from the shared session and client fields in LiveConfig.
        String url = LiveConfig.baseUrl +
                "live/getfirstdaylive?" +
                UrlUtils.buildQuery(params);
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient okHttpClient = new OkHttpClient();
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are logged and show the empty view with retry.
                Log.d("1111", "onFailure: ");
                messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Consumes the whole body as a string whatever the HTTP status, so an error page
                // reaches the JSON parser below.
                String res = response.body().string();
                Log.d("1111", "onResponse: " + res);
                LivePreviewResponse livePreviewResponse;
                // Unparseable JSON is logged and treated like no response, which shows the empty
                // view.
                try {
                    livePreviewResponse = new Gson().fromJson(res, LivePreviewResponse.class);
                } catch (Exception e) {
                    ErrorHandler.log(e);
                    livePreviewResponse = null;
                }
                if (livePreviewResponse != null) {
                    // Any status other than the string 1 counts as a failure. For example, a
                    // status of 0 with message text shows that text as a toast along with the
                    // empty view.
                    if (!"1".equals(livePreviewResponse.getStatus())) {
                        Message msg = Message.obtain();
                        msg.what = MSG_LOAD_FAILED;
                        msg.obj = livePreviewResponse.getMessage();
                        messageHandler.sendMessage(msg);
                    } else {
                        // With status 1 but an empty or null list, no message is sent, so the
                        // views stay as they were.
                        dataList = livePreviewResponse.getData();
                        if (dataList != null && !dataList.isEmpty()) {
                            messageHandler.sendEmptyMessage(MSG_DATA_LOADED);
                        }
                    }
                } else {
                    messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                }
            }
        });

    }

    /**
     * Passes the host id to the dialog under the key id and shows it through the platform fragment
     * manager.
     */
    private void showDetailDialog(String id) {
        detailDialog = new AnchorInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        detailDialog.setArguments(bundle);
        detailDialog.show(getFragmentManager(), "tag");
    }

    /**
     * The last dialog shown, kept so the next tap can dismiss it before opening another.
     */
    private AnchorInfoDialog detailDialog;

    @Override
    public void onItemClick(String id) {
        // Dismissing the previous dialog first keeps repeated taps from stacking detail dialogs.
        if (detailDialog != null) {
            detailDialog.dismiss();
        }
        showDetailDialog(id);
    }
}
