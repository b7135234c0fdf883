/*
 * Contract for supplying a layout resource id, checked by the LayoutRes annotation.
 */
package at.ixvalor.android.authentication;

import androidx.annotation.LayoutRes;

public interface LayoutResProvider {

    @LayoutRes int getLayoutResId();

}
