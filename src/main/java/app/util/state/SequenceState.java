/*
 * Mutable int holder; the owner argument is accepted but not kept.
 */
package app.util.state;

final class SequenceState {
    int value;

    SequenceState(SequenceHolder owner) {
    }

    private SequenceState() {
    }
}
