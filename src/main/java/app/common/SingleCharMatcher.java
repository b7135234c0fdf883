package app.common;

final class SingleCharMatcher extends AbstractCharMatcher {
  private final char character;

  SingleCharMatcher(char match) {
    this.character = match;
  }

  @Override
  public final boolean matches(char c) {
    return c == character;
  }

  @Override
  public final String toString() {
    // Describe the character as a \\uXXXX escape.
    char[] escaped = {'\\', 'u', '\0', '\0', '\0', '\0'};
    // Four hex digits cover every char value from 0 to 0xFFFF.
    int value = character;
    for (int i = 0; i < 4; i++) {
      escaped[5 - i] = "0123456789ABCDEF".charAt(value & 0xF);
      value >>= 4;
    }
    return "CharMatcher.is('" + String.copyValueOf(escaped) + "')";
  }
}
