/*
 * Text view that treats its own text as HTML and installs a movement method that detects taps on
 * links. At construction the current text, such as text set from layout attributes, is parsed with
 * Html.fromHtml; setTextViewHTML does the same for later text. The nested LinkClickMovementMethod
 * maps a finger-up position to a character offset, finds a URLSpan there and passes its URL to the
 * abstract onLinkClicked, which TermsAndConditionsCheckBox also uses.
 */
package at.ixvalor.android.core.ui.components;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import app.res.ids.AttrIds;

import com.google.android.material.textview.MaterialTextView;

public class HTMLTextView extends MaterialTextView {


    public interface OnLinkClickListener {

    }

    public HTMLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.textViewStyle);
    }

    public HTMLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLinkMovement();
    }

    private void setupLinkMovement() {
        // toString drops any spans already on the text, so only the markup in the raw string
        // survives parsing.
        setTextViewHTML(getText().toString());
        setMovementMethod(new LinkClickMovementMethod() {
            @Override
            public void onLinkClicked(String url) {
                getLinkClickListener(HTMLTextView.this);
            }
        });
    }

    public void setTextViewHTML(String html) {
        setText(Html.fromHtml(html));
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {

    }

    static OnLinkClickListener getLinkClickListener(HTMLTextView view) {
        return null;
    }

    public abstract static class LinkClickMovementMethod extends LinkMovementMethod {
        public abstract void onLinkClicked(String url);

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Example: a tap at x=50 with 10 px left padding and scrollX 30 becomes 70, the x
                // within the laid-out text.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // With several spans at one offset, only the first URL is passed on.
                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

                if (link.length != 0) {
                    onLinkClicked(link[0].getURL());
                }

                // Any UP is consumed and the selection cleared, whether or not it hit a link.
                Selection.removeSelection(buffer);
                return true;
            } else {
                return super.onTouchEvent(widget, buffer, event);
            }
        }
    }
}
