// Stand-in for the account SDK's web dialog; not the real SDK: a plain Dialog holding a WebView
// that loads the url.
package com.kunlunswift.platform.android;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

public class BeldeLinLoginDialog extends Dialog {
    private final String url;

    public BeldeLinLoginDialog(Activity activity, String url) {
        super(activity);
        this.url = url;
    }

    public void showWeb(BeldelinSwift.DialogListener listener) {
        WebView web = new WebView(getContext());
        web.loadUrl(url);
        setContentView(web);
        show();
    }
}
