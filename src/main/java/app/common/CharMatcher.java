/*
 * Abstract character predicate; is(char) returns a matcher that accepts exactly that one
 * character.
 */
package app.common;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class CharMatcher {

  protected CharMatcher() {}

  public static CharMatcher is(char match) {
    return new SingleCharMatcher(match);
  }

  public abstract boolean matches(char c);
}
