package app.calmefen.inject;

import at.ixvalor.android.core.common.encoder.Encoder;
import formatting.CodeFormatter;
import at.ixvalor.android.calmefen.ui.component.CalmeFenBarcodeView;

public final class CalmeFenBarcodeViewInjector {

	/**
	 * Injects the encoder into the given {@link CalmeFenBarcodeView}.
	 * @param instance the {@link CalmeFenBarcodeView} instance.
	 * @param implementation the {@link Encoder} to inject.
	 */
	public static void setEncoder(final CalmeFenBarcodeView instance,
	                              final Encoder implementation) {
		// Assigns the field directly and replaces any earlier encoder; nothing checks for null.
		instance.encoder = implementation;
	}

	/**
	 * Injects the formatter into the given {@link CalmeFenBarcodeView}.
	 * @param instance the {@link CalmeFenBarcodeView} instance.
	 * @param implementation the {@link CodeFormatter} to inject.
	 */
	public static void setListener(final CalmeFenBarcodeView instance,
	                        final CodeFormatter implementation) {
		// Writes the formatter field, replacing any earlier value.
		instance.formatter = implementation;
	}
}
