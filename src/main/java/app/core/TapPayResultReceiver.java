/*
 * Broadcast receiver that forwards progress values from one specific action to the TapPayActivity
 * it was built for; broadcasts with any other action are ignored.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class TapPayResultReceiver extends BroadcastReceiver   {

	public final TapPayActivity activity;

	private TapPayResultReceiver( TapPayActivity activity ) {
		this.activity = activity;
	}

	/**
	 * Delegates to the private constructor; the tag is required only to call this constructor and
	 * is not stored.
	 */
	public TapPayResultReceiver( TapPayActivity activity, ReceiverAccessTag tag ) {
		this( activity );
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ( action.equals( RequestBuilder.unmaskString( "" ) ) ) {
			// Defaults to 1 when the broadcast carries no progress extra.
			int progress = intent.getIntExtra( SessionState.xorString( "" ), 1 );
			PririRaLog.d( RequestBuilder.unmaskString( "" ),
					SessionState.xorString( "" )+ progress );
			TapPayActivity.postProgress(activity, progress);
		}
	}
}
