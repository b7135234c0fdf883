package app.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class Splitter {
  private final Strategy strategy;
  private final boolean omitEmptyStrings;
  private final CharMatcher trimmer;

  private Splitter(Strategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
    this.strategy = strategy;
    this.omitEmptyStrings = omitEmptyStrings;
    this.trimmer = trimmer;
  }

  /**
   * Static accessors let SplittingIterator read these private settings without exposing them
   * publicly.
   */
  static CharMatcher trimmerOf(Splitter splitter) {
    return splitter.trimmer;
  }

  public static Splitter on(CharMatcher separatorMatcher) {
    // Starts out keeping empty segments; omitEmptyStrings() returns a splitter that drops them.
    return new Splitter(new Strategy(separatorMatcher), false, NoneMatcher.NONE, Integer.MAX_VALUE);
  }

  /**
   * Returns an iterator over the segments split out of {@code toSplit} by {@code splitter}.
   *
   * @param toSplit the sequence of characters to split
   * @return an iterator over the segments split from the sequence
   */
  static Iterator iteratorFor(Splitter splitter, CharSequence toSplit) {
    return splitter.iterator(toSplit);
  }

  static boolean omitsEmpty(Splitter splitter) {
    return splitter.omitEmptyStrings;
  }

  /**
   * Each call builds a new CharMatchIterator that starts at offset 0.
   */
  private final Iterator iterator(CharSequence toSplit) {
    return new CharMatchIterator(strategy, this, toSplit);
  }

  /**
   * Returns a splitter that behaves like this one but skips empty strings.
   */
  public final Splitter omitEmptyStrings() {
    // Returns a new instance; this splitter is unchanged and still keeps empty strings.
    return new Splitter(strategy, true, trimmer, Integer.MAX_VALUE);
  }

  /**
   * Splits {@code sequence} into string components and makes them available one at a time through
   * an {@link Iterable}. The input is not parsed until you begin to iterate over the returned
   * {@code Iterable}, and each iteration starts parsing again from the beginning.
   *
   * @param sequence the sequence of characters to split
   * @return an iterable over the segments split from the parameter.
   */
  public final Iterable split(final CharSequence sequence) {
    return new SplitIterable(this, sequence);
  }

  /**
   * Splits {@code sequence} into substrings, omitting empty strings if {@link #omitEmptyStrings()}
   * was called.
   *
   * @param sequence the sequence of characters to split
   * @return an unmodifiable list of the segments split out of the input
   */
  public final List splitToList(CharSequence sequence) {
    // Consumes the whole input eagerly, unlike split(), which parses only when iterated.
    Iterator<String> iterator = iterator(sequence);

    List<String> result = new ArrayList<>();

    while (iterator.hasNext()) {
      result.add(iterator.next());
    }

    // Wrapped read-only, so add or remove on the result throws UnsupportedOperationException.
    return Collections.unmodifiableList(result);
  }
}
