/*
 * CharMatcher base whose toString always returns the fixed description given to its constructor.
 */
package app.common;

abstract class NamedCharMatcher extends AbstractCharMatcher {
  private final String description;

  NamedCharMatcher(String description) {
    this.description = description;
  }

  @Override
  public final String toString() {
    return description;
  }
}
