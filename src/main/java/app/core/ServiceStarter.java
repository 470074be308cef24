package app.core;

import android.content.Intent;

import com.pririra.launcher.LauncherPririRa;

public class ServiceStarter implements Runnable {

	public final LauncherPririRa launcher;
	public final Intent service_intent;

	public ServiceStarter(LauncherPririRa launcher, Intent service_intent) {
		this.launcher = launcher;
		this.service_intent = service_intent;
	}

	@Override
	public void run() {
		launcher.startService(service_intent);
	}
}
