/*
 * Binds a layout whose root is itself a Chip, so bind needs no id lookups, and the chip field and
 * the root are the same view.
 */
package viewbinding.pinshop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.ixvalor.android.feature.pinshop.PinShopLayouts;

import com.google.android.material.chip.Chip;

/**
 * Holds the chip that is the root of its layout.
 */
public final class ChipBinding implements ViewBinding {

  @NonNull public final Chip chip;

  @NonNull private final Chip root;

  private ChipBinding(@NonNull Chip root, @NonNull Chip chip) {
    this.root = root;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return root;
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(PinShopLayouts.chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this guard stops a binding with null fields and fails with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chip = (Chip) rootView;

    return new ChipBinding(chip, chip);
  }
}
