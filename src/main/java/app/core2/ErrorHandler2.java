/*
 * Single-method contract that receives a non-null throwable for handling.
 */
package app.core2;

import androidx.annotation.NonNull;

public interface ErrorHandler2 {
    void handle(@NonNull final Throwable throwable);
}
