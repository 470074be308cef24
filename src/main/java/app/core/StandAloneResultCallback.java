/*
 * Forwards each value it receives to TapPayStandAloneActivity.notifyCallState, together with the
 * activity captured at construction.
 */
package app.core;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

public class StandAloneResultCallback implements IntCallback {

	public final TapPayStandAloneActivity activity;
	
	public StandAloneResultCallback( TapPayStandAloneActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onValue(int param) {
		TapPayStandAloneActivity.notifyCallState( activity, param );
	}
}
