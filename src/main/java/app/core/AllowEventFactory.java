package app.core;

/**
 * The factory that EmptyCloseable.of takes and ignores; it has no members.
 */
public interface AllowEventFactory {
}
