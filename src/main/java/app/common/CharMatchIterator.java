/*
 * Splits input at single characters that the strategy's matcher accepts, and supplies the
 * separator positions that the splitting loop in SplittingIterator uses to cut segments.
 */
package app.common;

final class CharMatchIterator extends SplittingIterator {
  final Strategy strategy;

  CharMatchIterator(
      Strategy strategy, Splitter splitter, CharSequence toSplit) {
    super(splitter, toSplit);
    this.strategy = strategy;
  }

  @Override
  final int separatorEnd(int separatorPosition) {
    // Each separator is exactly one character wide, so the next segment begins right after it.
    return separatorPosition + 1;
  }

  @Override
  final int separatorStart(int start) {
    CharSequence toSplit = this.input;
    int length = toSplit.length();
    // A start equal to the length passes the check, skips the loop and reports no separator; -1
    // tells the caller none remains.
    IndexChecks.checkIndex(start, length, "index");
    for (int i = start; i < length; i++) {
      if (strategy.matcher.matches(toSplit.charAt(i))) {
        return i;
      }
    }
    return -1;
  }
}
