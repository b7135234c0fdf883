/*
 * Looks up the root FrameLayout's button, loading overlay and two subtitle texts once and keeps
 * them as fields; inflate builds the layout and hands it to bind, so every binding holds all four
 * views or is never created.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds layout fragment_accept_my_pins_terms_and_conditions: only the views the code uses.
 */
public final class FragmentAcceptMyPinsTermsAndConditionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final TextView tvSubtitleDataProtectionNotice;

  @NonNull
  public final TextView tvSubtitleTermsAndConditions;

  private FragmentAcceptMyPinsTermsAndConditionsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button, @NonNull FrameLayout loadingOverlay, @NonNull TextView tvSubtitleDataProtectionNotice, @NonNull TextView tvSubtitleTermsAndConditions) {
    this.rootView = rootView;
    this.button = button;
    this.loadingOverlay = loadingOverlay;
    this.tvSubtitleDataProtectionNotice = tvSubtitleDataProtectionNotice;
    this.tvSubtitleTermsAndConditions = tvSubtitleTermsAndConditions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptMyPinsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped, so whoever adds the view supplies
    // its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptMyPinsTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here and the view is attached by addView below; with
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_accept_my_pins_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptMyPinsTermsAndConditionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when the id is absent.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_data_protection_notice;
      TextView tvSubtitleDataProtectionNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDataProtectionNotice == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_terms_and_conditions;
      TextView tvSubtitleTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a FrameLayout fails with
      // ClassCastException, not the message below.
      return new FragmentAcceptMyPinsTermsAndConditionsBinding((FrameLayout) rootView, button, loadingOverlay, tvSubtitleDataProtectionNotice, tvSubtitleTermsAndConditions);
    }
    // getResourceName yields the package:type/entry form of the missing id, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
