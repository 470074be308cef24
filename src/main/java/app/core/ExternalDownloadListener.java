package app.core;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.pririra.util.PririRaLog;

/** A download from the child window is handed to the system's viewer of its address. */
public class ExternalDownloadListener implements DownloadListener {
    public final TapPayWebChromeClient chromeClient;

    public ExternalDownloadListener(TapPayWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TapPayWebChromeClient.getContext(chromeClient).startActivity(intent);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }
}
