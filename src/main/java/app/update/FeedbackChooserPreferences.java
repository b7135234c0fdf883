/*
 * Stores whether the feedback chooser was shown as one boolean under key_feedback_chooser_shown,
 * and read returns false until a value is written. Both methods lock this instance, so reads and
 * writes through one object don't overlap.
 */
package app.update;

import at.ixvalor.android.core.common.KeyValueStore;

import feedback.FeedbackWriter;
import feedback.FeedbackReader;

public class FeedbackChooserPreferences implements FeedbackWriter, FeedbackReader {

    private final KeyValueStore preferences;

    public FeedbackChooserPreferences(final KeyValueStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public synchronized void setChooserShown(final boolean isShown) {
        preferences.putBoolean("key_feedback_chooser_shown", isShown);

    }

    @Override
    public synchronized boolean read() {
        return preferences.getBoolean("key_feedback_chooser_shown", false);
    }
}
