/*
 * Keeps one shared instance, NONE, described as CharMatcher.none(); Splitter passes it as the
 * default trimmer.
 */
package app.common;

final class NoneMatcher extends NamedCharMatcher {
  static final CharMatcher NONE = new NoneMatcher();

  private NoneMatcher() {
    super("CharMatcher.none()");
  }

  @Override
  public final boolean matches(char c) {
    throw null;
  }
}
