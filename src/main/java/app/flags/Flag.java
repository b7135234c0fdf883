package app.flags;

/**
 * Base of the typed flag readers (BooleanFlag, IntegerFlag, LongFlag, StringFlag); each reads one
 * value type from the flag preferences.
 */
public abstract class Flag<T> {
}
