package app.common;

import org.jspecify.nullness.NullMarked;

/**
 * Helper methods for {@link CharSequence}.
 */
@NullMarked
public final class CharSequences {
  /**
   * Returns the object itself if it is a CharSequence, else its string form.
   */
  static final CharSequence toCharSequence(Object object, String emptyToNull) {
    // A CharSequence is returned as is, without copying; a null object throws
    // NullPointerException.
    return object instanceof CharSequence ? (CharSequence) object : object.toString();
  }
}
