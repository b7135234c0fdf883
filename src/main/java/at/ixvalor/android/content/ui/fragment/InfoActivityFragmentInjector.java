package at.ixvalor.android.content.ui.fragment;

/**
 * Implemented by the object generatedComponent() returns; fills in an InfoActivityFragment's fields.
 */
public interface InfoActivityFragmentInjector {
    void injectInfoActivityFragment(InfoActivityFragment infoActivityFragment);
}
