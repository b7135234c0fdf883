// Stand-in for Tapadoo Alerter: the alert banner view.
package com.tapadoo.alerter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Alert extends FrameLayout {
    public Alert(Context context) {
        this(context, null);
    }

    public Alert(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
