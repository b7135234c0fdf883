package app.util.state;

/**
 * The owner a SequenceState is made for; it has no members.
 */
final class SequenceHolder {
}
