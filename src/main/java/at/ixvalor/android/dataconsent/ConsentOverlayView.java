/*
 * Stacks a consent content view under a full-size loading overlay in one FrameLayout. The overlay
 * starts hidden and is found later through its view id, so showing it blocks the content beneath.
 */
package at.ixvalor.android.dataconsent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

/**
 * Suppressed because the constructor needs a content view besides the context, so this view cannot
 * be inflated from layout XML.
 */
@SuppressLint("ViewConstructor")
/*package*/ class ConsentOverlayView extends FrameLayout {

	private final View content;

	/*package*/ ConsentOverlayView(@NonNull final Context context, @NonNull final View content) {

		super(context);

		this.content = content;

		this.initLayout();
	}

	private void initLayout() {

		final var params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(params);

		// Order matters: FrameLayout draws later children on top, so adding the overlay second
		// lets it cover the content when visible.
		this.addView(this.content);
		this.addView(this.createLoadingOverlay());
	}

	private BlockingOverlayLoadingView createLoadingOverlay() {

		// by default this view is gone
		final var overlay = new BlockingOverlayLoadingView(this.getContext());
		final var params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		overlay.setLayoutParams(params);
		overlay.setGravity(Gravity.CENTER);
		overlay.setVisibility(View.GONE);
		// A fixed id lets other code find this overlay and toggle its visibility.
		overlay.setId(ViewIds.loadingOverlay);
		return overlay;
	}
}
