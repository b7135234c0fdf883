/*
 * Injection contract that BaseStatusFragment casts its component to when attaching.
 */
package at.ixvalor.android.core.ui.status;

public interface StatusFragmentComponent {

    void injectStatusFragment(PscStatusFragment fragment);
}
