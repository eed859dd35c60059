/*
 * Runs a full-screen red envelope grab dialog in three phases: countdown, grab and result. The
 * fragment's arguments supply a flag and an endTime. onCreate reads them before onCreateView
 * builds the views and starts the countdown. A logged-in tap on the grab button starts a bounce
 * animation and, 1.5 seconds later, posts the flag and the account's phone as JSON. The OkHttp
 * callback runs off the main thread, so it reports only through the main-looper handler. The
 * handler stops the bounce and shows either the fail view or the success view.
 */
package com.quarinex.ftreasure.zego;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.ui.dialog.LoginRegisterDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import live.com.zego.bean.RedEnvelopesResponse;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.ActivityFinisher;
import unnamed.ToastUtils;
import unnamed.LiveConfig;
import unnamed.UserSession;
import unnamed.ErrorHandler;
import com.google.gson.Gson;

/**
 * @describe 红包领取
 */

public class RedEnvelopesDialog extends DialogFragment
{
	/**
	 * The handler switches on these codes; MSG_FAIL also arrives with no obj after a network or
	 * parse failure.
	 */
	private static final int MSG_FAIL = 1001;
	private static final int MSG_SUCCESS = 1002;
	
	private View rootView;
	/**
	 * The three frames are the countdown, grab and result phases; every transition shows one and
	 * hides the other two.
	 */
	private FrameLayout countDownLayout;
	private FrameLayout flyLayout;
	private FrameLayout resultLayout;
	private TextView couponTextView;
	private ImageView closeButton;
	private ImageView robButton;
	private ImageView countDownImage;
	private ImageView envelopeImage;
	private TextView arriveTextView;
	private TextView amountTextView;
	
	/**
	 * The grab click sets this field and the handler cancels and clears it, so null means no
	 * bounce is running.
	 */
	private TranslateAnimation envelopeAnimation;
	private RelativeLayout failLayout;
	private RelativeLayout successLayout;
	private TextView noRedTextView;
	private Activity activity;
	/**
	 * Only the close button calls this; closing by back press or an outside touch does not.
	 */
	public OnCloseListener listener;
	private String flag = "";
	/**
	 * Epoch milliseconds when the countdown ends; without arguments it stays 0, so the countdown
	 * is skipped.
	 */
	private long endTime;
	
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// The host context must be an Activity, or this cast throws.
		activity = (Activity) context;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The style must be set here, before the dialog is created.
		setStyle(STYLE_NO_TITLE, R.style.style_red_envelopes_dialog);
		if (getArguments() != null)
		{
			flag = getArguments().getString("flag");
			endTime = getArguments().getLong("endTime");
		}
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// No parent is passed, so the window sizing in setupWindow decides the dialog's size, not
		// the layout root's params.
		rootView = inflater.inflate(R.layout.dialog_red_envelopes, null);
		initViews();
		setupWindow();
		
		return rootView;
	}
	
	private void initViews()
	{
		ActivityFinisher.apply(activity);
		countDownLayout = rootView.findViewById(R.id.fl1);
		flyLayout = rootView.findViewById(R.id.fl2);
		resultLayout = rootView.findViewById(R.id.fl3);
		countDownImage = rootView.findViewById(R.id.count_down_iv);
		failLayout = rootView.findViewById(R.id.rob_fail_rl);
		successLayout = rootView.findViewById(R.id.rob_success_rl);
		amountTextView = rootView.findViewById(R.id.amount_tv);
		couponTextView = rootView.findViewById(R.id.quan_tv);
		robButton = rootView.findViewById(R.id.rob_iv);
		closeButton = rootView.findViewById(R.id.close_iv);
		envelopeImage = rootView.findViewById(R.id.small_envelopes_iv);
		arriveTextView = rootView.findViewById(R.id.red_envelopes_arrive);
		noRedTextView = rootView.findViewById(R.id.no_red_tv);
		// The listener is told first, and then the dialog dismisses itself.
		closeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onClose();
				}
				dismiss();
			}
		});
		robButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A logged-out user only gets the login dialog and must tap again once logged in.
				if (!UserSession.isLoggedIn())
				{
					LoginRegisterDialog.loginDialog(null, getFragmentManager());
				}
				else
				{
					countDownLayout.setVisibility(View.GONE);
					flyLayout.setVisibility(View.VISIBLE);
					resultLayout.setVisibility(View.GONE);
					
					robButton.setVisibility(View.GONE);
					envelopeImage.setVisibility(View.VISIBLE);
					arriveTextView.setVisibility(View.VISIBLE);
					//红包跳动
					envelopeAnimation = new TranslateAnimation(0, 0,
							0, -20);
					// The image moves 20 px up over 500 ms, reverses and repeats without end (-1)
					// until the handler cancels it.
					envelopeAnimation.setDuration(500);
					envelopeAnimation.setRepeatCount(-1);
					envelopeAnimation.setRepeatMode(Animation.REVERSE);
					envelopeAnimation.setInterpolator(new BounceInterpolator());
					envelopeImage.setAnimation(envelopeAnimation);
					envelopeAnimation.start();
					
					// This runs on the main thread, so the Handler uses its looper; 1500 ms lets
					// three 500 ms bounce passes play before the request.
					new Handler().postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							grabRedEnvelope(flag);
						}
					}, 1500);
				}
			}
		});
		// This must be called last, after every view it toggles has been found.
		startCountDown();
	}
	
	private void startCountDown()
	{
		long curTime = System.currentTimeMillis();
		// If the end time has passed, for example endTime 0, the grab phase shows at once with no
		// animation.
		if (curTime >= endTime)
		{
			countDownLayout.setVisibility(View.GONE);
			flyLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
		}
		else
		{
			AnimationDrawable animationDrawable = null;
			// Remaining time chooses the frame set. For example, 3500 ms falls under 4000 and
			// picks count_down_frame_3. Ranges: below 2000, 2000–2999, 3000–3999, 4000–4499, and
			// 4500 and up.
			int duration = (int) (endTime - curTime);
			if (duration < 2000)
			{
				animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.count_down_frame_1);
			}
			else if (duration < 3000)
			{
				animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.count_down_frame_2);
			}
			else if (duration < 4000)
			{
				animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.count_down_frame_3);
			}
			else if (duration < 4500)
			{
				animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.count_down_frame_4);
			}
			else
			{
				animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.count_down_frame_5);
			}
			countDownImage.setBackground(animationDrawable);
			animationDrawable.start();
			// The login prompt opens while the countdown plays, so the user can log in before the
			// grab button shows.
			if (!UserSession.isLoggedIn())
			{
				ToastUtils.show("马上登录抢红包");
				LoginRegisterDialog.loginDialog(null, getFragmentManager());
			}
			// The switch waits for the drawable's own frame durations, not for endTime; for
			// example, three 1000 ms frames give 3000 ms.
			int delay = 0;
			for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++)
			{
				delay += animationDrawable.getDuration(i);
			}
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					countDownLayout.setVisibility(View.GONE);
					flyLayout.setVisibility(View.VISIBLE);
					resultLayout.setVisibility(View.GONE);
				}
			}, delay);
		}
	}
	
	private void setupWindow()
	{
		
		Dialog dialog = getDialog();
		
		// Back presses and outside touches cancel the dialog without notifying the listener.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		
		Window window = dialog.getWindow();
		
		//全屏
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// A transparent window background leaves only the layout's own content visible.
		window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
		
		// The decor padding is cleared so MATCH_PARENT width and height reach the screen edges.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		//在底部对话框
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
	}
	
	public static interface OnCloseListener
	{
		void onClose();
	}
	
	public void grabRedEnvelope(String flag)
	{
		String url = LiveConfig.rewriteHost("https://user.api.example/v1/api/Coupon/GrabRedenvelope");
		Map<String, String> map = new HashMap<>();
		// Without login params the phone is sent as an empty string.
		map.put("phone", UserSession.getLoginParams() == null ? "" : UserSession.getLoginParams().getLoginAccount());
		map.put("flag", flag);
		
		String jsonBody1 = new Gson().toJson(map);
		
		RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody1);
		
		Request request = new Request.Builder()
				.url(url)
				.post(body1)
				.build();
		
		// Each grab builds a new client and sends one asynchronous request.
		OkHttpClient client = new OkHttpClient();
		Call call = client.newCall(request);
		
		
		// The callbacks run on an OkHttp worker thread, so every view change goes through the
		// main-looper handler.
		call.enqueue(new okhttp3.Callback()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				ErrorHandler.handle(e);
				handler.sendEmptyMessage(MSG_FAIL);
			}
			
			@Override
			public void onResponse(Call call, Response response)
					throws IOException
			{
				// Any HTTP status reaches here; only the parsed status field decides success or
				// failure.
				String content = response.body().string();
				RedEnvelopesResponse bean = null;
				try
				{
					bean = new Gson().fromJson(content, RedEnvelopesResponse.class);
				}
				catch (Exception e)
				{
					ErrorHandler.handle(e);
				}
				// On a parse failure or a network failure a fail message without text is sent,
				// which ends the bounce.
				if (bean != null)
				{
					Message msg = Message.obtain();
					// Only the string "1" means success; any other value, including null, shows
					// the server's message as a failure.
					if (!"1".equals(bean.getStatus()))
					{
						msg.obj = bean.getMessage();
						msg.what = MSG_FAIL;
						handler.sendMessage(msg);
					}
					else
					{
						// The data value is shown as the amount, using its toString.
						msg.obj = bean.getData();
						msg.what = MSG_SUCCESS;
						handler.sendMessage(msg);
					}
				}
				else
				{
					handler.sendEmptyMessage(MSG_FAIL);
				}
			}
		});
	}
	
	public void setListener(OnCloseListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * The handler is bound to the main looper, so these view updates run on the UI thread
	 * whichever thread sends the message.
	 */
	final Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case MSG_FAIL:
					// The bounce is stopped and cleared before the result shows, so a later
					// message finds it null.
					if (envelopeAnimation != null)
					{
						envelopeAnimation.cancel();
						envelopeAnimation = null;
					}
					countDownLayout.setVisibility(View.GONE);
					flyLayout.setVisibility(View.GONE);
					resultLayout.setVisibility(View.VISIBLE);
					failLayout.setVisibility(View.VISIBLE);
					// With no text the fail view keeps the text from its layout.
					if (msg.obj != null)
					{
						noRedTextView.setText(msg.obj.toString());
					}
					successLayout.setVisibility(View.GONE);
					break;
				case MSG_SUCCESS:
					if (envelopeAnimation != null)
					{
						envelopeAnimation.cancel();
						envelopeAnimation = null;
					}
					countDownLayout.setVisibility(View.GONE);
					flyLayout.setVisibility(View.GONE);
					resultLayout.setVisibility(View.VISIBLE);
					failLayout.setVisibility(View.GONE);
					successLayout.setVisibility(View.VISIBLE);
					// The same value fills both texts; for example, data "10" shows "10" and
					// "抢到10元现金券一张".
					amountTextView.setText(msg.obj.toString());
					
					couponTextView.setText(String.format("抢到%s元现金券一张", msg.obj.toString()));
					break;
			}
		}
	};
}
