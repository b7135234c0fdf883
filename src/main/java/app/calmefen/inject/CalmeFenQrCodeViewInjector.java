package app.calmefen.inject;

import at.ixvalor.android.core.common.encoder.Encoder;
import at.ixvalor.android.calmefen.ui.component.CalmeFenQrCodeView;

public final class CalmeFenQrCodeViewInjector {

	/**
	 * Injects the encoder into the given {@link CalmeFenQrCodeView}.
	 * @param instance the {@link CalmeFenQrCodeView} instance.
	 * @param implementation the {@link Encoder} to inject.
	 */
	public static void setEncoder(final CalmeFenQrCodeView instance,
	                              final Encoder implementation) {
		// Assigns the field directly and replaces any earlier encoder, with no null check.
		instance.encoder = implementation;
	}
}
