/*
 * Supplies a TransformationMethod whose getTransformation wraps the source text in a CharSequence.
 * That wrapper forwards charAt and length to the source and wraps each subSequence result again,
 * so indices and length match the source text.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Wraps the text in a delegating char sequence; the characters themselves are passed through unchanged.
 */

class MaskingTransformation implements TransformationMethod {

    private static class MaskedCharSequence implements CharSequence {
        private final CharSequence source;

        MaskedCharSequence(final CharSequence source) {
            this.source = source;
        }

        @Override public char charAt(final int index) {
            return source.charAt(index);
        }

        @Override public int length() {
            return source.length();
        }

        @NonNull
        @Override
        public CharSequence subSequence(final int start, final int end) {
            // Wrapping the slice keeps every subsequence in the same wrapper type, so code that
            // slices the transformed text still gets the wrapper.
            return new MaskedCharSequence(source.subSequence(start, end));
        }
    }

    @Override public CharSequence getTransformation(@NonNull CharSequence source, @NonNull View view) {
        return new MaskedCharSequence(source);
    }

    /**
     * Focus changes are ignored, so the transformation stays the same whether or not the view has
     * focus.
     */
    @Override public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {}
}
