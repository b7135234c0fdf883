/*
 * Maps each screen state to its effect on LinkAccountFragment. LinkAccountState.applyTo calls
 * apply with the snapshot itself, so each constant reads only the field that its factory filled
 * in.
 */
package at.ixvalor.android.quaranex;

import androidx.annotation.NonNull;

public enum UiState {
    /**
     * No LinkAccountState factory produces IDLE; like IN_PROGRESS, it leaves the screen unchanged.
     */
    IDLE {
        @Override
        public void apply(@NonNull LinkAccountFragment ui, @NonNull LinkAccountState data) {
        }
    },
    LINKED {
        @Override
        public void apply(@NonNull LinkAccountFragment ui, @NonNull LinkAccountState data) {
            ui.finishWithResponse(data.authenticationResponse);
        }
    },
    ERROR {
        @Override
        public void apply(@NonNull LinkAccountFragment ui, @NonNull LinkAccountState data) {
            ui.showError(data.error);
        }
    },
    CANCEL {
        @Override
        public void apply(@NonNull LinkAccountFragment ui, @NonNull LinkAccountState data) {
            ui.finishCancelled();
        }
    },
    FORCE_APP_UPDATE {
        @Override
        public void apply(@NonNull LinkAccountFragment ui, @NonNull LinkAccountState data) {
            // forceUpdateAction is set only by forceAppUpdate, so it is present whenever this
            // branch runs; getActivity() is null if the fragment is detached.
            data.forceUpdateAction.execute(ui.getActivity());
        }
    },
    IN_PROGRESS {
        @Override
        public void apply(@NonNull LinkAccountFragment ui, @NonNull LinkAccountState data) {
        }
    };

    public abstract void apply(@NonNull LinkAccountFragment ui, @NonNull LinkAccountState data);
}
