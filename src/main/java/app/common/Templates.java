/*
 * Fills each %s in a template with the next argument's string form, converting arguments through
 * lenientToString so that a throwing toString does not abort formatting. Arguments left over after
 * the placeholders are appended in square brackets, and placeholders left over after the arguments
 * stay as literal %s.
 */
package app.common;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jspecify.nullness.NullMarked;

/**
 * Formatting for {@code %s} templates, formatted leniently.
 */
@NullMarked
public final class Templates {
  public static String format(String template, Object... args) {
    int numArgs = args.length;
    // Convert the args to strings
    for (int i = 0; i < numArgs; i++) {
      // Overwrites the caller's args array in place with the converted strings.
      args[i] = lenientToString(args[i]);
    }


    // Build the string
    StringBuilder builder = new StringBuilder(template.length() + 16 * numArgs);
    int templateStart = 0;
    int i = 0;
    while (i < numArgs) {
      // The search resumes after the last substituted placeholder, so %s text inside an argument
      // is never substituted again.
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // Append any extra args
    if (i < numArgs) {
      // For example, format("a%sb", 1, 2) substitutes 1, appends the tail b, then adds [2], giving
      // a1b [2].
      builder.append(" [").append(args[i++]);
      while (i < args.length) {
        builder.append(", ").append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }

  private static String lenientToString(Object o) {
    // A null argument becomes the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    try {
      return o.toString();
    } catch (Exception e) {
      // Default toString() behavior - see Object.toString()
      String objectToString =
          o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
      // The failure is logged as a warning with the exception attached, then replaced by a marker
      // naming the class, the identity hash and the exception type, so formatting goes on.
      Logger.getLogger("com.google.common.base.Strings")
          .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
              "Exception during lenientFormat for " + objectToString, e);
      return "<" + objectToString + " threw " + e.getClass().getName() + ">";
    }
  }
}
