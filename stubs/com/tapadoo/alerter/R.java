// Stand-in for Tapadoo Alerter: the library's R; its attrs are those of AppCompat, which the library builds on.
package com.tapadoo.alerter;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int selectableItemBackground = androidx.appcompat.R.attr.selectableItemBackground;
    }
}
