/*
 * A floating overlay with two stacked panels: a main panel holding a draggable, animated restore
 * button, and an error panel holding a message text and an exit image. Taps become messages on the
 * handler passed to the constructor (1002 for the restore button, 1003 for the exit view). Touches
 * on the restore button become position messages on a separate restore handler (2001 on release,
 * 2002 while moving). The show methods swap which panel is visible, and release drops the handlers
 * and panels, after which sends and show calls do nothing.
 */
package com.pririra.service.visualars.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririra.service.visualars.webview.jsg.JSCallFun;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import app.core.DelegateHolder;
import app.core.ServiceHolder;
import app.core.StringUtils2;

@SuppressLint({"NewApi", "ViewConstructor"})
public class WVRestoreLayout extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
	public static final String TAG = JSCallFun.decode("");
	
	public Handler callbackHandler = null;
	public Handler restoreHandler = null;
	
	public Context context;
	public int lastRawX = 0;
	public int lastRawY = 0;
	public RelativeLayout mainLayout;
	public RelativeLayout errorLayout;
	public TextView messageText;
	public Button restoreButton;
	public AnimationDrawable loadingAnimation = null;
	
	public WVRestoreLayout(Context context, Handler handler) {
		super(context);
		// Runs before the null check, so it applies even when the views are never built.
		setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		// With a null context or handler no views are inflated, so the panel fields stay null and
		// every show method returns at its null guard.
		if(context==null||handler==null) return;
		this.context = context;
		this.callbackHandler = handler;
		initViews();
	}
	
	// Scales by display density and truncates; for example 10dp at density 2.0 gives 20px. Needs a
	// non-null context, so it fails after release.
	private int dpToPx(float dp) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics(); // 디스플레이값을
		return (int) (dp * dm.density);
	}

	private void sendEvent(int requestEvent) {
		sendEventWithData(requestEvent, null);
	}

	// The event code becomes Message.what and data becomes Message.obj; the message is dropped
	// when no callback handler is set, as after release.
	private void sendEventWithData(int requestEvent, Object data) {
		if(this.callbackHandler==null) return;
		Message msg = Message.obtain(this.callbackHandler, requestEvent, data);
		this.callbackHandler.sendMessage(msg);
	}
	
	// The two coordinates travel in Message.arg1 and arg2; nothing is sent until setRestoreHandler
	// has been given a handler.
	private void sendRestoreEvent(int requestEvent, int data_x, int data_y) {
		if(this.restoreHandler==null) return;
		Message msg = Message.obtain(this.restoreHandler, requestEvent, data_x, data_y);
		this.restoreHandler.sendMessage(msg);
	}
	
	// Full pixel width of the default display, used to stretch the error panel across the screen.
	private int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager mWindowManager = (WindowManager) context.getSystemService(JSCallFun.decode(""));
        Display display = mWindowManager.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
	}
	
	public void stopLoadingAnimation() {
		if(loadingAnimation==null) return;
		if(!loadingAnimation.isRunning()) return;
		loadingAnimation.stop();
	}
	
	public void showMainLayout() {
		if(errorLayout==null||mainLayout==null) return;
		mainLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}
	
	// Clears the handler, context and panel references so later sends and show calls become
	// no-ops; a running loading animation is stopped first.
	public void release() {
		callbackHandler = null;
		context = null;
		restoreHandler = null;
		mainLayout = null;
		errorLayout = null;
		if(loadingAnimation!=null) {
			if(loadingAnimation.isRunning()) loadingAnimation.stop();
			loadingAnimation = null;
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	public void initViews() {
		String resourceId = ServiceHolder.unscramble("");
		int layoutId = ResourceUtil.getIdentifier(context, JSCallFun.decode(""), resourceId);
		
		// Inflated with attachToRoot false so the layout params come from the XML root; it is
		// attached explicitly by addView below.
		mainLayout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, this, false);
		
		resourceId = ServiceHolder.unscramble("");
		int btnRestoreId = ResourceUtil.getIdentifier(context, JSCallFun.decode(""), resourceId);
		restoreButton = (Button) mainLayout.findViewById(btnRestoreId);
		restoreButton.setTag(100);
		restoreButton.setOnClickListener(this);
		// The button gets both listeners; onTouch returns false so the click still reaches onClick
		// after a drag.
		restoreButton.setOnTouchListener(this);
		mainLayout.setVisibility(View.VISIBLE);
		// The cast fails with ClassCastException unless the button background is an
		// AnimationDrawable; start and stop LoadingAnimation drive it.
		loadingAnimation = (AnimationDrawable)restoreButton.getBackground();
		addView(mainLayout);
		
		String tag = ServiceHolder.unscramble("");
		
        PririRaLog.d(JSCallFun.decode(""),tag);
        resourceId = ServiceHolder.unscramble("");
        layoutId = ResourceUtil.getIdentifier(context, JSCallFun.decode(""), resourceId);
        
        errorLayout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, this, false);
        // Width is forced to the screen width and height wraps its content, replacing the params
        // from inflation.
        errorLayout.setLayoutParams(new RelativeLayout.LayoutParams(getScreenWidth(),RelativeLayout.LayoutParams.WRAP_CONTENT));
		
        resourceId =ServiceHolder.unscramble("");
		int txtProgressId = ResourceUtil.getIdentifier(context, JSCallFun.decode(""), resourceId);
		messageText = errorLayout.findViewById(txtProgressId);
		
		resourceId = ServiceHolder.unscramble("");
		int btnExitId = ResourceUtil.getIdentifier(context, JSCallFun.decode(""), resourceId);
		
		ImageView btnExit = errorLayout.findViewById(btnExitId);
		btnExit.setOnClickListener(this);
		// Added after the main panel, so inside this FrameLayout it draws on top of it.
		addView(errorLayout);
	}
	
	public void showErrorLayout() {
		if(errorLayout==null||mainLayout==null) return;
		
		try {
			mainLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
		catch(Exception e) {
			PririRaLog.printStackTrace(e);
			if(context!=null) PririRaLog.ExceptionErrorInfo(context, ServiceHolder.unscramble("")+e.getMessage());
		}
	}
	
	// A blank status text returns before anything changes, so the current panel stays shown.
	public void showErrorMessage(DelegateHolder action) {
		if(errorLayout==null||mainLayout==null) return;
		
		String message = action.getDelegate().getStatusText();
		if(StringUtils2.isBlank(message)) return;
		
		String tag = ServiceHolder.unscramble("");
		
		PririRaLog.d(tag, JSCallFun.decode("") + message);
		
		// Falls back to searching this layout's whole tree when the message view was not found
		// during initViews.
		if(messageText==null) {
			int resourceId = ResourceUtil.getIdentifier(context, ServiceHolder.unscramble(""), JSCallFun.decode(""));
			messageText = this.findViewById(resourceId);
		}
		
		try {
			messageText.setText(message);
			mainLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
		catch(Exception e) {
			PririRaLog.printStackTrace(e);
			if(context!=null) PririRaLog.ExceptionErrorInfo(context, ServiceHolder.unscramble("")+e.getMessage());
		}
	}
	
	public void startLoadingAnimation() {
		if(loadingAnimation==null) return;
		if(loadingAnimation.isRunning()) return;
		loadingAnimation.start();
	}
	
	@Override
	public void onClick(View v) {
		int addResId = 0;
		
		String tag = ServiceHolder.unscramble("");
		PririRaLog.d(tag, JSCallFun.decode(""));
		
		int id = v.getId();
		
		// Matched by object identity; any other view is checked by resource id against the
		// looked-up exit id.
		if(v==restoreButton) {
			sendEvent(1002);
			return;
		}
		
		addResId = ResourceUtil.getIdentifier(context, ServiceHolder.unscramble(""), JSCallFun.decode(""));
		if(id==addResId) {
			sendEvent(1003);
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Always returns false, so touches are never consumed here.
		if(v!=restoreButton) return false;
		
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		
		switch(event.getAction()) {
		// Stores the raw screen start point that the first MOVE delta is measured from.
		case MotionEvent.ACTION_DOWN:{
			lastRawX = x;
			lastRawY = y;
			break;
		}
		
		case MotionEvent.ACTION_UP:
			// Release sends absolute raw screen coordinates, not a delta.
			sendRestoreEvent(2001,x,y);
			break;
			
		case MotionEvent.ACTION_MOVE:{
			
			// Each MOVE sends the change since the previous event, then advances the reference
			// point; for example down at (100,200), then move to (110,195) sends 2002 with
			// (10,-5).
			int dis_x = x - lastRawX;
			int dis_y = y - lastRawY;
			
			lastRawX = x;
			lastRawY = y;
			sendRestoreEvent(2002, dis_x, dis_y);
			break;
		}
		
		default:
			break;
		}
		return false;
	}

	// A null handler is ignored, so the restore handler can only be cleared by release.
	public void setRestoreHandler(Handler handler) {
		if(handler!=null) this.restoreHandler = handler;
	}
}
