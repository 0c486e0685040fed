// Stand-in for the account SDK's dialog; not the real SDK: a plain AlertDialog. A negative button
// set with dismiss false keeps the dialog open after its click.
package com.kunlunswift.platform.widget;

import android.app.AlertDialog;
import android.content.Context;

public class BeldelinDialog extends AlertDialog {
    private OnClickListener keptOpenListener;

    public BeldelinDialog(Context context) {
        super(context);
    }

    public BeldelinDialog(Context context, boolean cancelable) {
        super(context, cancelable, null);
    }

    public void setPositiveButton(String text, OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
    }

    public void setNegativeButton(String text, OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }

    public void setNegativeButton(String text, boolean dismiss, OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
        keptOpenListener = dismiss ? null : listener;
    }

    @Override
    public void show() {
        super.show();
        if (keptOpenListener != null) {
            getButton(BUTTON_NEGATIVE).setOnClickListener(v -> keptOpenListener.onClick(this, BUTTON_NEGATIVE));
        }
    }
}
