package at.ixvalor.android.feature.account.accountdetails.personaldetails;

/**
 * generatedComponent() must return an implementation of this interface, since inject() casts to it.
 */
public interface PersonalDetailsFragmentInjector {
    void injectFragment(PersonalDetailsFragment fragment);
}
