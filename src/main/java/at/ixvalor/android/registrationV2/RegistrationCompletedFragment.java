/*
 * Shows the registration-completed layout with a toolbar whose action view is hidden and whose
 * navigation button finishes the host activity.
 */
package at.ixvalor.android.registrationV2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

//fragment displaying registration completed info and exit option
public class RegistrationCompletedFragment extends ToolbarFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutResources.fragmentRegistrationCompleted, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MaterialToolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.findViewById(ViewIds.toolbarActionView).setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    // handle toolbar navigation clicks
    private void onNavigationClick(View v) {
        // Finishing the whole activity ends the flow rather than going back within the navigation
        // graph.
        requireActivity().finish();
    }
}
