/*
 * Injection target: BaseItemSelectorFragment casts its generated component to this type and passes
 * itself on first attach.
 */
package at.ixvalor.android.core.ui.stringpicker;

public interface ItemSelectorCallbacks {

	void onItemSelectorAttached(final ItemSelectorFragment fragment);
}
