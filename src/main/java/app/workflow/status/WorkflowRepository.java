/*
 * Declares the repository's status fetch and next-action calls, plus two value types: a singleton
 * empty result and an immutable set of three boolean flags.
 */
package app.workflow.status;

import rx.Observable;

public interface WorkflowRepository {

    Observable<StatusFlags> fetchStatus(WorkflowRepository.StatusFlags input);

    Observable<WorkflowRepository.EmptyResult> fetchNextAction(WorkflowRepository.StatusFlags status);


    class EmptyResult {
        public static final WorkflowRepository.EmptyResult INSTANCE = new WorkflowRepository.EmptyResult();
        private EmptyResult() {}
    }

    class StatusFlags {
        public static final StatusFlags ALL_TRUE = new StatusFlags(true, true, true);
        /**
         * Package-private, as is defaultStatus, which returns this same shared instance; ALL_TRUE
         * is the only preset visible outside the package.
         */
        static final StatusFlags ALL_FALSE = new StatusFlags(false, false, false);

        public final boolean enabled;
        public final boolean visible;
        public final boolean locked;

        public StatusFlags(boolean enabled, boolean visible, boolean locked) {
            this.enabled = enabled;
            this.visible = visible;
            this.locked = locked;
        }

        static StatusFlags defaultStatus(){
            return ALL_FALSE;
        }
    }


}
