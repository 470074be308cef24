package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebView;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final TapPayWebChromeClient host;
    public final WebView webView;
    
    public BackKeyListener(TapPayWebChromeClient host, WebView webView) {
        this.host = host;
        this.webView = webView;
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            String cmd = ItemComparator.unscramble("");
            this.webView.loadUrl(cmd);
            return true;
        }
        return false;
    }
}
