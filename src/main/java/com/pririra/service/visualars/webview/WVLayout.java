/*
 * Hosts a WebView between inflated left, right and bottom button areas, configures it from the
 * launching Intent and a stored JSON config, and loads a URL taken from a DelegateHolder by POST.
 * Each sizing path computes the usable height as display height minus a toolbar and status bar,
 * then applies a percentage of it to the WebView unless heightLocked is set. Button taps reach an
 * optional Handler as message 1000. The constructor registers a LayoutReceiver that only release()
 * unregisters; release() also destroys the WebView and clears the view fields, so no other method
 * may run after it.
 */
package com.pririra.service.visualars.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pririra.network.dto.ResponseServiceDataJsonData;
import com.pririra.service.visualars.webview.jsg.JSCallFun;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import app.core.StateListener;
import app.core.TapPayWebChromeClient;
import app.core.ConfigStore;
import app.core.StringUtils2;
import app.core.LayoutReceiver;
import app.core.PendingCallStore;
import app.core.IntentPayload;
import app.core.FeedbackJsonBuilder2;
import app.core.PririRaWebViewClient;
import app.core.DelegateHolder;
import app.core.MessageDispatcher;

import org.json.JSONObject;

/**
 * The layout is its own click listener for the three button areas, its own touch listener for the
 * WebView, and its own StateListener, so all these callbacks land on this instance.
 */
@SuppressLint({"NewApi", "ViewConstructor"})
public class WVLayout extends FrameLayout implements View.OnClickListener, View.OnTouchListener, StateListener {

    public static final String TAG = ResponseServiceDataJsonData.unscramble("");

    public final String defaultText = ResponseServiceDataJsonData.unscramble("");
    public final String fallbackText = FeedbackJsonBuilder2.unscramble("");
    // Updated to the computed usable height (display minus toolbar and status bar, before any
    // percentage) by every sizing method; stays 0 until one of them runs.
    public int contentHeight = 0;
    // Toolbar height in dp, multiplied by the display density before it is subtracted from the
    // screen height.
    public final int toolbarHeight = 46;

    // Target of button messages; when null, sendMessageWithObject drops the message silently.
    public Handler handler = null;
    public StateListener listener = null;
    public LayoutReceiver receiver = null;
    public DelegateHolder backupServiceData = null;
    // Only setHeightPercentLocked changes this flag; while true, setHeightPercent and loadPage
    // leave the current size untouched.
    public boolean heightLocked = false; // locked 상태면 URL로 높이 변경되지 않도록


    // Builds the view tree and WebView settings, then registers the receiver, so the caller owns a
    // registration that release() must undo.
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
	public WVLayout(Context context, TapPayWebChromeClient wcc, Intent intent, Handler handler )
	{
		super( context );

		// With a null context the constructor stops here, leaving every view field, the listener
		// and the receiver unset.
		if (context == null) return;

        this.context = context;
		this.intent = intent;

		// Inflated with attachToRoot false and then added explicitly, so the findViewById calls
		// below search this new child tree.
		contentLayout = (FrameLayout)LayoutInflater.from( context ).inflate(ResourceUtil.getIdentifier(this.context, ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble("")), this, false );
		addView( contentLayout );

		leftButtonLayout = (RelativeLayout) findViewById(ResourceUtil.getIdentifier(this.context, ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble("")));
		leftButtonLayout.setClickable( true );
		leftButtonLayout.setOnClickListener( this );

		rightButtonLayout = (RelativeLayout) findViewById(ResourceUtil.getIdentifier(this.context, ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble("")));
		rightButtonLayout.setClickable( true );
		rightButtonLayout.setOnClickListener( this );

        bottomButtonLayout = (RelativeLayout) findViewById(ResourceUtil.getIdentifier(this.context, ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble("")));
        bottomButtonLayout.setClickable( true );
        bottomButtonLayout.setOnClickListener( this );

		webView = (WebView) findViewById(ResourceUtil.getIdentifier(this.context, ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble("")));
        webView.setWebViewClient(new PririRaWebViewClient(this));

		if( wcc != null ){
            webView.setWebChromeClient(wcc);
		}

		// Clears the shared PendingCallStore state once for each constructed layout, before the
		// page and its JavaScript bridge exist.
		PendingCallStore.reset();

		webView.setVerticalScrollbarOverlay( true );
		webView.getSettings().setJavaScriptEnabled( true );
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically( true );
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setLoadWithOverviewMode( true );
		webView.getSettings().setLightTouchEnabled( true );
		webView.getSettings().setSupportMultipleWindows(false);
		//Cache 정책
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		// Exposes a JSCallFun instance to page scripts under a fixed name; JavaScript must already
		// be enabled above for pages to call it.
		webView.addJavascriptInterface(new JSCallFun(this.context), ResponseServiceDataJsonData.unscramble(""));
        webView.getSettings().setDomStorageEnabled(true);
        // A secure page never loads insecure subresources, while cookies, including third-party
        // ones for this WebView, are accepted.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

		// parseIntent returns a check value; the channel is read from the payload only when that
		// value matches, otherwise the default set on the next line remains.
		IntentPayload intentPayload = new IntentPayload(this.intent);
		String checkVaccine =  intentPayload.parseIntent();

		String outChannel = FeedbackJsonBuilder2.unscramble("");

		if (ResponseServiceDataJsonData.unscramble("").equals(checkVaccine)){
			outChannel = intentPayload.getChannel();
		}
		PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(outChannel).toString());
		// A matching channel selects hardware layer rendering; every other channel, including the
		// default, renders in software.
		if( FeedbackJsonBuilder2.unscramble("").equals( outChannel )){
			webView.setLayerType( View.LAYER_TYPE_HARDWARE, null ); //하드웨어 가속 LAYER_TYPE
		}else {
			webView.setLayerType( View.LAYER_TYPE_SOFTWARE, null );
		}

		// Pins text scaling at 100 percent.
		webView.getSettings().setTextZoom(100);

		String curAuthAgent = webView.getSettings().getUserAgentString();
		// Keeps the stock user agent and appends two suffixes, so servers still see the platform
		// agent string.
		webView.getSettings().setUserAgentString(new StringBuilder().insert(0, curAuthAgent).append(ResponseServiceDataJsonData.unscramble("")).append(FeedbackJsonBuilder2.unscramble("")).toString());

		//url 체크 overviewMode 설정용
		String url = intentPayload.getTimestamp();
		// The URL compared against the configured list is read from the payload's timestamp getter
		// and may be blank, in which case nothing changes.
		setWebViewOverviewMode(url);

        // Focus plus the touch listener lets the WebView regain focus whenever it is touched.
        webView.requestFocus( View.FOCUS_DOWN );
        webView.setOnTouchListener( this );

        if( handler != null ){
            this.handler = handler;
        }

        // The layout registers itself as the listener that listenerOf returns; release() clears
        // it.
        listener = this;

        // RECEIVER_NOT_EXPORTED limits the broadcasts this receiver gets to ones sent from within
        // the app.
        receiver = new LayoutReceiver(this);
        context.registerReceiver( receiver, new IntentFilter( ResponseServiceDataJsonData.unscramble("") ), Context.RECEIVER_NOT_EXPORTED);
	}

	// These static accessors give any code holding a WVLayout its raw context, intent, WebView and
	// listener; after release() they return null.
	public static Context getContext(WVLayout layout) {
		return layout.context;
	}

	public static Intent getIntent(WVLayout layout) {
		return layout.intent;
	}

	public static WebView getWebViewOf(WVLayout layout) {
		return layout.webView;
	}

	public static StateListener listenerOf(WVLayout layout) {
		return layout.listener;
	}

	private void sendMessage( int msg )
    {   sendMessageWithObject( msg, null );
    }

    // Wraps an int code and optional object into a Message aimed at the current handler.
    private void sendMessageWithObject( int msg, Object obj )
    {
        // Copying the field first means the null check and the send use the same handler even if
        // setHandler or release change the field in between.
        Handler handler = this.handler;
        if( handler == null ){
            return;
        }

        // Message.obtain takes a pooled Message with handler as target, so it is delivered to that
        // handler's own thread.
        Message handlerMsg = Message.obtain( handler, msg, obj );        // 핸들러의 메시지 큐에 삽입 합니다.
        handler.sendMessage( handlerMsg );
    }

    // 특정 url의 경우 UseWideViewPort를 설정
	private void setWebViewOverviewMode(String url)
	{
		// Enables overview mode and a wide viewport only when the URL matches, ignoring case, one
		// entry of a separated list stored in the app config.
		if(StringUtils2.isBlank(url))
			return;

		// initialize is given the context on every call, before the JSON is read.
		ConfigStore configs = ConfigStore.getInstance();
		configs.initialize(context);
		{
			JSONObject config = configs.getConfigObjectValue();
			if(config == null)
				return;

			try
			{
				if(config.has(FeedbackJsonBuilder2.unscramble("")))
				{
					String urlListStr = config.getString(ResponseServiceDataJsonData.unscramble(""));
					// String.split treats the separator as a regular expression; empty trailing
					// entries are dropped and never match.
					String urls[] = urlListStr.split(FeedbackJsonBuilder2.unscramble(""));
					for(String item: urls)
					{
						// Exact match only, case ignored; a URL that merely contains an entry does
						// not match, and the first match ends the scan.
						if(url.equalsIgnoreCase(item))
						{
							if(webView != null)
							{
								//Content출력형태설정
								webView.getSettings().setLoadWithOverviewMode( true );
								webView.getSettings().setUseWideViewPort( true );
								PririRaLog.d(ResponseServiceDataJsonData.unscramble(""),
										new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(url).toString());
							}
							break;
						}
					}
				}
			}
			catch(Exception ex)
			{
				// A JSON read failure is logged and, when a context exists, reported; the WebView
				// keeps the settings made in the constructor.
				PririRaLog.printStackTrace(ex);

				if( context != null )
					PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(ex.getMessage()).toString() );
			}
		}
	}

	// Answers from a framework boolean resource when one is found; otherwise it assumes on-screen
	// navigation whenever the device lacks either a hardware back key or home key.
	private boolean hasOnScreenNavigation()
	{
		boolean hasBackKey = false;
		boolean hasHomeKey = false;

		int id = context.getResources().getIdentifier(FeedbackJsonBuilder2.unscramble(""), ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble(""));
		if (id > 0)
		{
			return context.getResources().getBoolean(id);
		} else
		{
			hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
			hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

			// Example: a device with a back key but no home key returns true here.
			if(!hasBackKey || !hasHomeKey)
				return true;

			return false;
		}
	}

	// Returns 0 for a null context, for xlarge screens, or when the dimension resource is absent;
	// otherwise that resource's pixel size.
	private int getNavigationBarHeight()
	{
		int height = 0;

		if( context == null )
			return height;

        /* xlarge단말은 높이를 계산하지 않는다. */
		if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
		{
			return height;
		}

		int resourceId = context.getResources().getIdentifier(FeedbackJsonBuilder2.unscramble(""), ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble(""));
		if (resourceId > 0)
		{
			height = context.getResources().getDimensionPixelSize(resourceId);
		}

		return height;
	}

	// Same rules as getNavigationBarHeight with a different resource; its result is subtracted
	// from the usable height in every sizing path, so xlarge screens keep the status bar area.
	private int getStatusBarHeight()
	{
		int height = 0;

		if( context == null )
			return height;

        /* xlarge단말은 높이를 계산하지 않는다. */
		if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
		{
			return height;
		}

		int resourceId = context.getResources().getIdentifier(ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble(""), ResponseServiceDataJsonData.unscramble(""));
		if (resourceId > 0)
		{
			height = context.getResources().getDimensionPixelSize(resourceId);
		}

		return height;
	}
	// Undoes the constructor; no other method may be called afterwards, since context and the
	// views become null.
	public void release() {
        // The listener is cleared only together with the receiver, so a layout built with a null
        // context keeps its null listener.
        if( receiver != null ) {
            context.unregisterReceiver( receiver );
            listener = null;
        }
		handler = null;
        context = null;

        // destroy() frees the WebView's native resources, and the reference is dropped so later
        // accessors return null.
        if( webView != null ){
            webView.destroy();
        }
        webView = null;
		leftButtonLayout = null;
		rightButtonLayout = null;
        bottomButtonLayout = null;

        contentLayout = null;
    }

    // Both lifecycle callbacks hand the stored backup service data, possibly null, to
    // MessageDispatcher.
    @Override
	public void onStart()
	{
        PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble(""));
		MessageDispatcher.applyBackup(backupServiceData);
	}

    @Override
	public void onStop2()
	{
        PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble(""));
		MessageDispatcher.applyBackup(backupServiceData);
	}

	// 높이 셋팅
	public void setHeightPercent(String percentStr)
	{
		// When locked, the call returns before touching metrics or parsing, so even an invalid
		// percentStr is ignored.
		if(heightLocked)
			return; // 이미 locked로 설정한 경우 처리하지 않음

		PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(percentStr).toString());
        // 팝업 높이 설정
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(ResponseServiceDataJsonData.unscramble(""))).getDefaultDisplay().getMetrics( metrics );
		// The cast applies to density alone, so it is truncated before the multiply. Example: 2400
		// px height, density 3.0 gives 2400 - 3*46 = 2262; a 72 px status bar leaves 2190.
		int displayHeight = metrics.heightPixels - (int) context.getResources().getDisplayMetrics().density * toolbarHeight; // 높이 타이틀

		// statusbar
		int statusBarHeight = getStatusBarHeight();

		displayHeight -= statusBarHeight;
        contentHeight = displayHeight;

		// A blank value is replaced by a default; a non-numeric string makes Integer.parseInt
		// throw NumberFormatException out of this method.
		if(StringUtils2.isBlank(percentStr))
			percentStr = FeedbackJsonBuilder2.unscramble("");

		int percent = Integer.parseInt(percentStr);

		// Values above one limit and values at or below zero are replaced by fixed values parsed
		// from config strings.
		if(percent > Integer.parseInt(ResponseServiceDataJsonData.unscramble("")))
			percent = Integer.parseInt(FeedbackJsonBuilder2.unscramble(""));
		else if(percent <= 0)
			percent = Integer.parseInt(ResponseServiceDataJsonData.unscramble(""));

		// Example: percent 50 with usable height 2190 gives (int)(2190 * 0.5) = 1095 px.
		float float_percent = (float) (percent / 100.0);
		int height = (int) (displayHeight * float_percent);

		PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(metrics.heightPixels).toString());
		PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(displayHeight).toString());
		PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(height).toString());
		PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(getNavigationBarHeight()).toString());

		// 100퍼센트보다 작을 때 adjusted
		if(percent < 100)
		{
			// Below 100 percent the container wraps its content and the WebView gets the fixed
			// pixel height, so the panel shrinks to fit.
			FrameLayout.LayoutParams contentlp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
			contentlp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			contentLayout.setLayoutParams(contentlp);

			RelativeLayout.LayoutParams wvlp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
			wvlp.height = height;
			webView.setLayoutParams(wvlp);
		}
		else if(percent == 100)
		{
			// At exactly 100 percent both container and WebView fill their parents, and the
			// computed pixel height is not used.
			FrameLayout.LayoutParams contentlp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
			contentlp.height = FrameLayout.LayoutParams.MATCH_PARENT;
			contentLayout.setLayoutParams(contentlp);

			RelativeLayout.LayoutParams wvlp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
			wvlp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			webView.setLayoutParams(wvlp);
		}
	}


    // 높이 셋팅
    public void setHeightPercentLocked(String percentStr, boolean locked)    // locked의 값으로 고정 여부 설정
    {
        // The flag is stored before resizing, so this call always resizes even if a lock was
        // already set, and passing false unlocks after this resize.
        heightLocked = locked;

        PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(percentStr).toString());
        // 팝업 높이 설정
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(FeedbackJsonBuilder2.unscramble(""))).getDefaultDisplay().getMetrics( metrics );
        int displayHeight = metrics.heightPixels - (int) context.getResources().getDisplayMetrics().density * toolbarHeight; // 높이 타이틀

        // statusbar
        int statusBarHeight = getStatusBarHeight();

        displayHeight -= statusBarHeight;
        contentHeight = displayHeight;

        if(StringUtils2.isBlank(percentStr))
            percentStr = ResponseServiceDataJsonData.unscramble("");

        // Same parsing, clamping and sizing as setHeightPercent, including NumberFormatException
        // on non-numeric input.
        int percent = Integer.parseInt(percentStr);

        if(percent > Integer.parseInt(FeedbackJsonBuilder2.unscramble("")))
            percent = Integer.parseInt(ResponseServiceDataJsonData.unscramble(""));
        else if(percent <= 0)
            percent = Integer.parseInt(FeedbackJsonBuilder2.unscramble(""));

        float float_percent = (float) (percent / 100.0);
        int height = (int) (displayHeight * float_percent);

        PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(metrics.heightPixels).toString());
        PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(displayHeight).toString());
        PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(height).toString());
        PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(getNavigationBarHeight()).toString());

        // 100퍼센트보다 작을 때 adjusted
        if(percent < 100)
        {
            FrameLayout.LayoutParams contentlp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            contentlp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            contentLayout.setLayoutParams(contentlp);

            RelativeLayout.LayoutParams wvlp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            wvlp.height = height;
            webView.setLayoutParams(wvlp);
        }
        else if(percent == 100)
        {
            FrameLayout.LayoutParams contentlp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            contentlp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            contentLayout.setLayoutParams(contentlp);

            RelativeLayout.LayoutParams wvlp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            wvlp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            webView.setLayoutParams(wvlp);
        }
    }

	// Sizes the view from the delegate's session value, then loads the delegate's data tag as a
	// URL by POST.
	@SuppressLint("ClickableViewAccessibility")
	public void loadPage(DelegateHolder serviceData) {
		// A blank URL ends the call before any sizing or logging.
		String paramUrl = serviceData.getDelegate().getDataTag();                                    //결제 URL

        if (StringUtils2.isBlank(paramUrl)) {
            return;
        }
        PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(serviceData.getDelegate().toString()).toString());

		// A URL that starts with neither accepted prefix is dropped silently, leaving size and
		// content unchanged.
		if(!paramUrl.startsWith(ResponseServiceDataJsonData.unscramble("")) && !paramUrl.startsWith(FeedbackJsonBuilder2.unscramble(""))) return;

        // 팝업 높이 설정
        if(!heightLocked) // 높이가 고정 되지 않은 경우 처리, 고정된 경우 처리하지 않음
        {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(ResponseServiceDataJsonData.unscramble(""))).getDefaultDisplay().getMetrics(metrics);
            int displayHeight = metrics.heightPixels - (int) context.getResources().getDisplayMetrics().density * toolbarHeight; // 높이 타이틀

            // statusbar
            int statusBarHeight = getStatusBarHeight();

            displayHeight -= statusBarHeight;
            contentHeight = displayHeight;

            // The height percentage comes from the delegate's session value, with the same
            // default, clamping and parse failure as setHeightPercent.
            String percentStr = serviceData.getDelegate().getSessionValue();
            if (StringUtils2.isBlank(percentStr))
                percentStr = FeedbackJsonBuilder2.unscramble("");

            int percent = Integer.parseInt(percentStr);

            if (percent > Integer.parseInt(ResponseServiceDataJsonData.unscramble("")))
                percent = Integer.parseInt(FeedbackJsonBuilder2.unscramble(""));
            else if (percent <= 0)
                percent = Integer.parseInt(ResponseServiceDataJsonData.unscramble(""));

            float float_percent = (float) (percent / 100.0);
            int height = (int) (displayHeight * float_percent);

            PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(metrics.heightPixels).toString());
            PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(displayHeight).toString());
            PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(height).toString());
            PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, ResponseServiceDataJsonData.unscramble("")).append(getNavigationBarHeight()).toString());

            // 100퍼센트보다 작을 때 adjusted
            if (percent < 100) {
                FrameLayout.LayoutParams contentlp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                contentlp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                contentLayout.setLayoutParams(contentlp);

                RelativeLayout.LayoutParams wvlp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                wvlp.height = height;
                webView.setLayoutParams(wvlp);
            } else if (percent == 100) {
                FrameLayout.LayoutParams contentlp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                contentlp.height = FrameLayout.LayoutParams.MATCH_PARENT;
                contentLayout.setLayoutParams(contentlp);

                RelativeLayout.LayoutParams wvlp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                wvlp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                webView.setLayoutParams(wvlp);
            }
        }

		// Reattaches the touch listener and resumes WebView timers, which are global to all
		// WebViews in the process, before the load.
		webView.setOnTouchListener( this );
		webView.resumeTimers();

		// The first separator in the URL splits it into the target address and a POST body.
		int movePosition = paramUrl.indexOf( FeedbackJsonBuilder2.unscramble("") );

		// Without a separator the whole string is posted with a null body.
		if( movePosition < 0 ){
            webView.postUrl( paramUrl, null );
		}
		else{
			String url = paramUrl.substring( 0, movePosition );
            // Skips exactly one character past the separator. Example: a separator at index 20
            // posts to chars 0-19 and sends chars from index 21 onward.
            movePosition++;
            String postData = paramUrl.substring( movePosition );
            // getBytes() uses the platform default charset to encode the body.
            webView.postUrl( url, postData.getBytes() );
		}

	}

    // INVISIBLE keeps the container's space in layout, unlike GONE.
    public void setLayoutVisible( boolean visible ){
		int visibility = visible? View.VISIBLE : View.INVISIBLE;
        contentLayout.setVisibility( visibility );
    }

	public WebView getWebview( )
	{
		return webView;
	}

	@Override
	public void onClick( View view )
	{
        int id = view.getId();

        // The view id is compared to three resource ids looked up on every click; any match
        // counts.
        boolean isMyButton = (id == ResourceUtil.getIdentifier(context, FeedbackJsonBuilder2.unscramble(""), ResponseServiceDataJsonData.unscramble("")) ||
                              id == ResourceUtil.getIdentifier(context, FeedbackJsonBuilder2.unscramble(""), ResponseServiceDataJsonData.unscramble("")) ||
                              id == ResourceUtil.getIdentifier(context, FeedbackJsonBuilder2.unscramble(""), ResponseServiceDataJsonData.unscramble("")));

        // Each recognized tap sends the same code 1000, so the handler cannot tell the three
        // buttons apart from the message alone.
        if( isMyButton ){
            sendMessage( 1000 );
		}
	}

	@Override
	public boolean onTouch( View view, MotionEvent motionEvent )
	{
        int action = motionEvent.getAction();
        // Only press and release events move focus; move events pass through unchanged.
        if(action == MotionEvent.ACTION_DOWN || action ==MotionEvent.ACTION_UP)
        {
            if(!view.hasFocus())
                view.requestFocus();
        }

		// Returning false leaves the event unconsumed, so the WebView still handles scrolling and
		// taps itself.
		return false;
	}

	// Replaces the message target at any time; null stops button messages.
	public void setHandler( Handler handler ) {
        this.handler = handler;
    }

	// Stores the data that onStart and onStop2 later pass to MessageDispatcher; null is accepted
	// and logged separately.
	public void setWVBackupServiceData( DelegateHolder serviceData ) {
        if(serviceData == null ){
            PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), FeedbackJsonBuilder2.unscramble(""));
        }
        else {
            PririRaLog.d(ResponseServiceDataJsonData.unscramble(""), new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(serviceData.getDelegate().toString()).toString());
        }
        backupServiceData = serviceData;
    }

    /**	Variable List.	*/
	public Context				context	= null;

	// Kept so the constructor can parse it and getIntent can return it.
	public Intent				intent;

    // Root of the inflated tree; its height switches between wrap and match by the sizing methods,
    // and setLayoutVisible toggles it.
    public FrameLayout			contentLayout;
	public RelativeLayout		leftButtonLayout;
	public RelativeLayout		rightButtonLayout;
    public RelativeLayout      bottomButtonLayout;

	// Null after release(); every method that touches it, except release() itself, assumes it is
	// set.
	public WebView				webView;

}
