/*
 * An empty final class with no members, so it holds no state or behaviour.
 */
package at.ixvalor.android.content.ui.fragment;

public final class ContentFragmentPlaceholderThree {}
