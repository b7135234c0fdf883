/*
 * Inflates the full-screen layout and exposes its child views as typed fields, in the shape of an
 * AndroidX ViewBinding. Control runs from inflate through inflateFromInflater, which inflates the
 * layout, to bind, which looks up each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds. Each static method and both root getters read and
 * rewrite two shared static counters. Each new value is a counter plus a constant, reduced mod
 * 128, and several steps branch on the parity of that sum. Because the counters are static, their
 * values depend on every earlier call across all instances.
 */
package com.jallelor.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallelor.sdk.R;
import com.jallelor.sdk.events2.RendererView;
import com.jallelor.sdk.view.FrameSource;
import com.jallelor.sdk.view.SessionEffect;
import com.jallelor.sdk.view.TransitionStates;

public final class FullScreenBinding implements ViewBinding {
    // Counters mixed on every call; some parities lead to deliberate throws.
    private static int jumpCounter = 1;
    /**
     * Starts at zero by Java default and, like jumpCounter, holds 0 to 127 after any update, since
     * every write ends in a non-negative sum mod 128.
     */
    private static int jumpState;

    /**
     * Outermost view of the inflated layout, returned by getRoot through getRootLayout.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView closeButton;

    /**
     * bind passes the same FrameLayout as both root and contentFrame, so the two fields name one
     * object.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Unlike the other views, this field is private and not final, and nothing in this class reads
     * it after construction.
     */
    @NonNull
    private LinearLayout header;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final SessionEffect hovalView;

    @NonNull
    public final ImageView histogramPreview;

    @NonNull
    public final FrameSource jallelorLogo;

    @NonNull
    public final TransitionStates livenessDebugOverlay;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final RendererView rendererView;

    @NonNull
    public final AppCompatTextView debugText;

    @NonNull
    public final AppCompatTextView titleText;

    private FullScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView button, @NonNull FrameLayout contentFrame, @NonNull LinearLayout linearLayout, @NonNull FrameLayout headerContainer, @NonNull SessionEffect sessionEffect, @NonNull ImageView imageView1, @NonNull FrameSource frameSource, @NonNull TransitionStates transitionStates, @NonNull ImageView logoImage, @NonNull TextView promptText, @NonNull RendererView rendererView, @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView1) {
        this.root = rootView;
        this.closeButton = button;
        this.contentFrame = contentFrame;
        this.header = linearLayout;
        this.headerContainer = headerContainer;
        this.hovalView = sessionEffect;
        this.histogramPreview = imageView1;
        this.jallelorLogo = frameSource;
        this.livenessDebugOverlay = transitionStates;
        this.logoImage = logoImage;
        this.promptText = promptText;
        this.rendererView = rendererView;
        this.debugText = textView;
        this.titleText = textView1;
    }

    @NonNull
    public static FullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // next is jumpCounter plus 39, and its parity is fixed before inflation runs, so counter
        // changes made during inflation cannot alter this branch. From the initial counter of 1,
        // next is 40, parity 0, and the binding is returned. The jumpState written here is
        // overwritten during inflation before this method returns.
        int next = jumpCounter + 39;
        jumpState = next % 128;
        int parity = next % 2;
        FullScreenBinding binding = inflateFromInflater(inflater);
        if (parity != 0) {
            int trap = 27 / 0;
        }
        return binding;
    }

    @NonNull
    private static FullScreenBinding inflateFromInflater(@NonNull LayoutInflater inflater) {
        int counter = jumpCounter;
        // The AND plus the OR of two values equals their sum, so jumpState becomes counter plus
        // 0x25. On a first call, 1 + 37 gives 38.
        int both = counter & 0x25;
        int either = counter | 0x25;
        jumpState = ((both & either) + (either | both)) % 128;
        // A null parent with attachToRoot false returns the layout's root detached. The caller
        // must add getRoot() to a view hierarchy itself.
        View root = inflater.inflate(R.layout.activity_full_screen, null, false);
        FullScreenBinding binding = bind(root);
        int counterAfter = jumpCounter;
        // Reduces to counterAfter + 0x62 - 1. After a first bind leaves jumpCounter at 25, this
        // gives 122.
        jumpState = (((counterAfter | 0x62) << 1) - (counterAfter ^ 0x62) - 1) % 128;
        return binding;
    }

    @NonNull
    private static FullScreenBinding bind(@NonNull View view) {
        int seed = jumpState;
        // Twice the OR minus the XOR equals the sum, so step is seed + 0x63. On a first call, 38 +
        // 99 gives 137, which is odd, so the lookup proceeds and jumpCounter becomes 9.
        int step = ((seed | 0x63) << 1) - (seed ^ 0x63);
        jumpCounter = step % 128;
        if (step % 2 == 0) {
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.jallelor__closeButtonImageView);
            throw null;
        }
        // Id of the view currently being looked up, reported if it is missing
        int missingId = R.id.jallelor__closeButtonImageView;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
        // Every failed lookup leaves this labeled block, either by falling out of the nested ifs
        // or by break, and reaches the error at the end. missingId then holds the id assigned just
        // before the lookup that failed.
        missing: {
            if (closeButton != null) {
                // Casts the inflated root itself, so the layout's top element must be a
                // FrameLayout or a ClassCastException is thrown.
                FrameLayout frameLayout = (FrameLayout) view;
                missingId = R.id.jallelor__header;
                LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                if (header != null) {
                    int headerSeed = jumpState;
                    // Reduces to headerSeed + 0x55. On a first call, 38 + 85 gives 123, which is
                    // odd, so the header container is looked up.
                    int headerStep = ((headerSeed | 0x55) << 1) - (headerSeed ^ 0x55);
                    jumpCounter = headerStep % 128;
                    if (headerStep % 2 == 0) {
                        FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.jallelor_header_container);
                        throw null;
                    }
                    missingId = R.id.jallelor_header_container;
                    FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                    if (headerContainer != null) {
                        int hovalSeed = jumpState;
                        int hovalMask = hovalSeed & 0x6b;
                        int hovalMix = -(-(hovalSeed ^ 0x6b | hovalMask));
                        // hovalMix equals seed OR 0x6b, and XOR plus twice AND is the sum, so
                        // hovalStep is seed + 0x6b. Here 38 + 107 gives 145, which is odd, and
                        // jumpCounter becomes 17.
                        int hovalStep = (hovalMask ^ hovalMix) + ((hovalMix & hovalMask) << 1);
                        jumpCounter = hovalStep % 128;
                        if (hovalStep % 2 == 0) {
                            SessionEffect hovalView = (SessionEffect) ViewBindings.findChildViewById(view, R.id.jallelor__hovalView);
                            throw null;
                        }
                        missingId = R.id.jallelor__hovalView;
                        SessionEffect hovalView = (SessionEffect) ViewBindings.findChildViewById(view, missingId);
                        if (hovalView != null) {
                            missingId = R.id.jallelor__imageHistogramPreView;
                            ImageView histogramPreview = (ImageView) ViewBindings.findChildViewById(view, missingId);
                            if (histogramPreview != null) {
                                int histogramSeed = jumpCounter;
                                int histogramMask = histogramSeed & 0x1d;
                                // Sum of histogramSeed and 0x1d. Here 17 + 29 gives 46.
                                jumpState = (histogramMask + (histogramSeed ^ 0x1d | histogramMask)) % 128;
                                missingId = R.id.jallelor__jallelorLogoImageView;
                                FrameSource jallelorLogo = (FrameSource) ViewBindings.findChildViewById(view, missingId);
                                if (jallelorLogo != null) {
                                    int logoSeed = jumpState;
                                    int logoMask = logoSeed & 0x19;
                                    int logoMix = logoSeed ^ 0x19 | logoMask;
                                    // jumpState plus 0x19. Here 46 + 25 gives 71.
                                    jumpCounter = ((logoMask ^ logoMix) + ((logoMix & logoMask) << 1)) % 128;
                                    missingId = R.id.jallelor__liveness_debug_overlay;
                                    TransitionStates livenessDebugOverlay = (TransitionStates) ViewBindings.findChildViewById(view, missingId);
                                    if (livenessDebugOverlay != null) {
                                        int overlaySeed = jumpState;
                                        int overlayMask = overlaySeed & 0x39;
                                        // Reads jumpState, not the jumpCounter just written, and
                                        // adds 0x39. Here 46 + 57 gives 103.
                                        jumpCounter = (((overlaySeed | 0x39) & ~overlayMask) + (overlayMask << 1)) % 128;
                                        missingId = R.id.jallelor__logoImageView;
                                        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                        if (logoImage != null) {
                                            int logoImageSeed = jumpCounter;
                                            // 103 + 0x57 gives 190, which stored mod 128 is 62.
                                            jumpState = ((logoImageSeed ^ 0x57) + ((logoImageSeed & 0x57) << 1)) % 128;
                                            missingId = R.id.jallelor__promptTextView;
                                            TextView promptText = (TextView) ViewBindings.findChildViewById(view, missingId);
                                            if (promptText != null) {
                                                int promptSeed = jumpState;
                                                int promptMask = promptSeed & 0x65;
                                                // 62 + 0x65 gives 163, which stored mod 128 is 35.
                                                jumpCounter = (promptMask + (promptSeed ^ 0x65 | promptMask)) % 128;
                                                missingId = R.id.jallelor__rendererView;
                                                RendererView rendererView = (RendererView) ViewBindings.findChildViewById(view, missingId);
                                                if (rendererView != null) {
                                                    int rendererSeed = jumpCounter;
                                                    int rendererMask = rendererSeed & 0x53;
                                                    // Reduces to rendererSeed + 0x53. Here 35 + 83 gives
                                                    // 118, which is even, so the else arm runs.
                                                    int rendererStep = ((rendererSeed ^ 0x53 | rendererMask) << 1) - ((rendererSeed | 0x53) & ~rendererMask);
                                                    jumpState = rendererStep % 128;
                                                    AppCompatTextView debugText;
                                                    // Both arms look up the same debug text view and
                                                    // leave the block on null, so the error reports
                                                    // jallelor__textViewDebug.
                                                    if (rendererStep % 2 != 0) {
                                                        missingId = R.id.jallelor__textViewDebug;
                                                        debugText = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                        int trap = 60 / 0;
                                                        if (debugText == null) {
                                                            break missing;
                                                        }
                                                    } else {
                                                        missingId = R.id.jallelor__textViewDebug;
                                                        debugText = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                        if (debugText == null) {
                                                            break missing;
                                                        }
                                                    }
                                                    int titleSeed = jumpState;
                                                    // XOR with 1 plus twice the low bit is seed + 1.
                                                    // Here 118 + 1 gives 119, which is odd, so the title
                                                    // lookup below runs.
                                                    int titleStep = (titleSeed ^ 1) + ((titleSeed & 1) << 1);
                                                    jumpCounter = titleStep % 128;
                                                    if (titleStep % 2 == 0) {
                                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.jallelor__titleTextView);
                                                        throw null;
                                                    }
                                                    missingId = R.id.jallelor__titleTextView;
                                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                    if (titleText != null) {
                                                        // frameLayout fills both the root and contentFrame
                                                        // parameters.
                                                        FullScreenBinding binding = new FullScreenBinding(frameLayout, closeButton, frameLayout, header, headerContainer, hovalView, histogramPreview, jallelorLogo, livenessDebugOverlay, logoImage, promptText, rendererView, debugText, titleText);
                                                        int finalSeed = jumpState;
                                                        // 118 + 0x23 plus 35 gives 153, stored as 25.
                                                        // inflateFromInflater reads this value next.
                                                        jumpCounter = ((finalSeed & 0x23) + (finalSeed | 0x23)) % 128;
                                                        return binding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name in package:type/entry form, so the
        // exception names the view that was absent from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public final FrameLayout getRootLayout() {
        // counter is read before the update, and the whole expression reduces to counter + 0x13.
        // When getRoot is called after a first inflate, counter is 71, next is 90, which is even,
        // and the root is returned.
        int counter = jumpCounter;
        FrameLayout frameLayout = this.root;
        int diff = counter ^ 0x13;
        int carry = (counter & 0x13 | diff) << 1;
        int negDiff = -diff;
        int next = ((carry | negDiff) << 1) - (carry ^ negDiff);
        jumpState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        int counter = jumpState;
        // jumpState + 0x4e - 1, that is, plus 77. After a first inflate, 122 + 77 gives 199,
        // stored as 71, and getRootLayout reads it.
        jumpCounter = ((counter & 0x4e) + (counter | 0x4e) - 1) % 128;
        FrameLayout rootLayout = getRootLayout();
        int counterAfter = jumpState;
        // Reads the jumpState that getRootLayout just wrote. With the same carry trick, next is
        // counterAfter + 0x67, so 90 + 103 gives 193, which is odd. The root is returned and
        // jumpCounter is left at 65.
        int diff = counterAfter ^ 0x67;
        int carry = (counterAfter & 0x67 | diff) << 1;
        int negDiff = -diff;
        int next = ((carry | negDiff) << 1) - (carry ^ negDiff);
        jumpCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rootLayout;
    }
}
