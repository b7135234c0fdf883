/*
 * Immutable snapshot of the account-link screen. States come only from the static factories, and
 * each factory sets the UiState together with the one field that state needs. applyTo passes the
 * snapshot to its UiState constant, which reads that field back: LINKED reads
 * authenticationResponse, ERROR reads error, FORCE_APP_UPDATE reads forceUpdateAction. The fields
 * a state does not use are null.
 */
package at.ixvalor.android.quaranex;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.ui.component.erroraction.ErrorUiAction;

final class LinkAccountState {

    /**
     * True only for the state from inProgressState(); every other factory passes false.
     */
    final boolean inProgress;
    final Throwable error;
    final String authenticationResponse;
    final UiState state;
    final ErrorUiAction forceUpdateAction;

    /**
     * Private, so every UiState stays paired with the field its apply method reads; for example,
     * FORCE_APP_UPDATE always has its forceUpdateAction.
     */
    private LinkAccountState(
            UiState state,
            boolean inProgress,
            Throwable error,
            String authenticationResponse,
            ErrorUiAction forceUpdateAction
    ) {
        this.state = state;
        this.inProgress = inProgress;
        this.error = error;
        this.authenticationResponse = authenticationResponse;
        this.forceUpdateAction = forceUpdateAction;
    }

    static LinkAccountState cancelled() {
        return new LinkAccountState(
                UiState.CANCEL,
                false,
                null,
                null,
                null
        );
    }

    static LinkAccountState failed(@NonNull Throwable error) {
        return new LinkAccountState(
                UiState.ERROR,
                false,
                error,
                null,
                null
        );
    }

    static LinkAccountState forceAppUpdate(ErrorUiAction actionOnRequest) {
        return new LinkAccountState(
                UiState.FORCE_APP_UPDATE,
                false,
                null,
                null,
                actionOnRequest
        );
    }

    static LinkAccountState linked(@NonNull String authenticationResponse) {

        return new LinkAccountState(
                UiState.LINKED,
                false,
                null,
                authenticationResponse,
                null
        );
    }

    static LinkAccountState inProgressState() {
        return new LinkAccountState(UiState.IN_PROGRESS,
                true,
                null,
                null,
                null);
    }

    void applyTo(LinkAccountFragment ui) {
        // Dispatch goes through the enum constant, so adding a UiState means adding its apply
        // method, with no switch here to update.
        state.apply(ui, this);
    }
}
