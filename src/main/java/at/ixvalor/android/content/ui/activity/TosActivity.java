/*
 * An activity that shows a terms fragment for a type number taken from its launch intent.
 * createIntent always passes type 0. onCreate reads the extra, runs dagger-android injection, then
 * the base-class setup, and then sets the toolbar title. createInitialFragment builds the fragment
 * from the stored type.
 */
package at.ixvalor.android.content.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjection;

import at.ixvalor.android.content.ui.fragment.TosFragment2;
import app.ui.base.BaseNavigationActivity;
import binding.FrameContainerBinding;
import resources.StringIds;

public class TosActivity extends BaseNavigationActivity<FrameContainerBinding> {

    /**
     * Stays at 0 when the intent lacks the extra, which matches the value createIntent puts.
     */
    private int tosType;

    @Override
    protected FrameContainerBinding inflateBinding(@NonNull LayoutInflater layoutInflater) {
        return FrameContainerBinding.inflate(layoutInflater);
    }

    private static Intent createIntentWithType(Context context, int tosType) {
        Intent intent = new Intent(context, TosActivity.class);
        intent.putExtra("key_extra_tos_type", tosType);
        return intent;
    }

    public static Intent createIntent(Context context) {
        return createIntentWithType(context, 0);
    }

    /**
     * A missing extra leaves tosType unchanged, while a null intent finishes the activity instead
     * of reading anything.
     */
    private void readTosType(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("key_extra_tos_type")) {
                tosType = intent.getIntExtra("key_extra_tos_type", 0);
            }
        } else {
            finish(); //Don't create if arguments are null
        }
    }

    @Override
    public Fragment createInitialFragment() {
        return TosFragment2.create(tosType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so tosType already holds the intent's value if the base
        // class creates the initial fragment there.
        readTosType(getIntent());
        // dagger-android: sets androidInjector, which the terms fragment injects itself from.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(StringIds.tos_title);
    }
}
