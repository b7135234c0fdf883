/*
 * Holds the separator matcher that CharMatchIterator tests each input character against.
 */
package app.common;

final class Strategy {
  final CharMatcher matcher;

  Strategy(CharMatcher matcher) {
    this.matcher = matcher;
  }
}
