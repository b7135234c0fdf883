/*
 * Lazily splits its input: each iterator() call asks Splitter for a fresh iterator, so the input
 * is split again on every iteration.
 */
package app.common;

import java.util.Iterator;

/**
 * Iterable over the segments of {@code input}, split anew on each iteration.
 */
final class SplitIterable implements Iterable {
  final Splitter splitter;
  final CharSequence input;

  SplitIterable(Splitter splitter, CharSequence input) {
    this.splitter = splitter;
    this.input = input;
  }

  @Override
  public final Iterator iterator() {
    return Splitter.iteratorFor(splitter, input);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder().append('[');
    // toString runs one complete iteration and joins the segments as [a, b]; an input with no
    // segments gives [].
    Iterator<String> iterator=iterator();
    if (iterator.hasNext()) {
      sb.append(CharSequences.toCharSequence(iterator.next(), ", "));
      while (iterator.hasNext()) {
        sb.append((CharSequence) ", ").append(CharSequences.toCharSequence(iterator.next(), ", "));
      }
    }
    return sb.append(']').toString();
  }
}
