/*
 * Check box with an HTML label whose links run a listener instead of toggling the box. The
 * constructor parses the label, keeps a spannable copy for hit testing and installs a movement
 * method that forwards link taps to the listener. Each touch is hit-tested against that copy: on a
 * link the clickable flag is cleared and the background removed, otherwise both are restored, and
 * performClick toggles only while the flag is set.
 */
package at.ixvalor.android.core.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.res.ids.AttrIds;

public class TermsAndConditionsCheckBox extends MaterialCheckBox {

    private OnTermsClickListener linkClickListener;
    private Spanned htmlText;

    /**
     * Built once in the constructor and used only for hit testing, so text set later is not seen.
     */
    private SpannableString clickableText;
    private boolean clickable = true;
    /**
     * Background captured at construction so restoreBackground can put it back.
     */
    private Drawable defaultBackground;

    public interface OnTermsClickListener {
        void onLinkClicked();
    }

    public TermsAndConditionsCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.checkboxStyle);
    }

    public TermsAndConditionsCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLinkText();
    }

    private void clearBackground() {
        setBackground(null);
    }

    private void restoreBackground() {
        setBackground(defaultBackground);
    }

    private void initLinkText() {
        defaultBackground = getBackground();
        setMovementMethod(new HTMLTextView.LinkClickMovementMethod() {
            @Override
            public void onLinkClicked(String url) {
                // Does nothing until setOnLinkClickListener supplies a listener.
                if (getLinkClickListener(TermsAndConditionsCheckBox.this) != null) {
                    getLinkClickListener(TermsAndConditionsCheckBox.this).onLinkClicked();
                }
            }
        });
        setHtml(getText().toString());
        clickableText = new SpannableString(htmlText);
    }

    @SuppressWarnings("LocalCanBeFinal")
    private boolean isTouchOnLink(MotionEvent event) {
        // MOVE and CANCEL count as off-link, so they reset the flag and the background until an UP
        // lands on a link.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= this.getTotalPaddingLeft();
            y -= this.getTotalPaddingTop();

            x += this.getScrollX();
            y += this.getScrollY();

            Layout layout = this.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Html.fromHtml turns anchors into URLSpan, a ClickableSpan subclass, so anchors match
            // here.
            ClickableSpan[] spans = clickableText.getSpans(off, off, ClickableSpan.class);

            return spans.length > 0;
        }
        return false;
    }

    private void setHtml(String htmlString) {
        htmlText = Html.fromHtml(htmlString);
        setText(htmlText);
    }

    static OnTermsClickListener getLinkClickListener(TermsAndConditionsCheckBox checkBox) {
        return checkBox.linkClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch on a link must not toggle the check box.
        if (isTouchOnLink(event)) {
            clickable = false;
            clearBackground();
        } else {
            clickable = true;
            restoreBackground();
        }
        // The flag is set before super because super's UP handling is what leads to performClick.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (clickable) {
            return super.performClick();
        }
        return false;
    }

    public void setOnLinkClickListener(OnTermsClickListener listener) {
        linkClickListener = listener;
    }
}
