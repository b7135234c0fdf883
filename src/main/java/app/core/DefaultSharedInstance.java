package app.core;

import androidx.annotation.Nullable;

/**
 * The instance InstanceHolder starts with; it keeps nothing of what it is built from.
 */
final class DefaultSharedInstance implements SharedInstance {
    DefaultSharedInstance(@Nullable Object source) {
    }
}
