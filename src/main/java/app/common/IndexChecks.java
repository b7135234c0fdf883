/*
 * Checks that an index lies from 0 to size inclusive, returning it unchanged or throwing
 * IndexOutOfBoundsException with a message formatted through Templates.
 */
package app.common;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class IndexChecks {
  public static int checkIndex(int index, int size, String desc) {
    // An index equal to size passes, so a start of 5 for a length of 5 is accepted as one past the
    // end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(badIndexMessage(index, size, "index"));
    }
    return index;
  }

  private static String badIndexMessage(int index, int size, String desc) {
    if (index < 0) {
      return Templates.format("%s (%s) must not be negative", desc, index);
    } else if (size < 0) {
      // Reached with a non-negative index above size, such as index 0 and size -1, so the size
      // itself is reported as the bad argument.
      throw new IllegalArgumentException("negative size: " + size);
    } else { // index > size
      return Templates.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
  }
}
