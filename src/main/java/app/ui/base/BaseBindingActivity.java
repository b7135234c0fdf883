package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MvpView;
import app.callbacks.OnIndexListener;

import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity;
import at.ixvalor.android.login.LoginActivity;

import dagger.android.DispatchingAndroidInjector;

import org.jetbrains.annotations.NotNull;

/**
 * Base activity that inflates a view binding as its content.
 *
 * @param <V> The ViewBinding type for this activity
 */
public abstract class BaseBindingActivity<V extends androidx.viewbinding.ViewBinding> extends AppCompatActivity implements MvpView, OnIndexListener, dagger.android.HasAndroidInjector {

    /**
     * Set by BaseActivityInjector from outside. Until then it is null, and androidInjector returns it as is.
     */
    protected DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Stays null until onCreate inflates it, so getBinding returns null before then.
     */
    private V binding = null;

    // ───────────────────────────────────────────────────────────
    // API
    // ───────────────────────────────────────────────────────────

    @Override
    public void onIndex(final int request_code) {
        // The index becomes the request code, so the result can be told apart in onActivityResult.
        startActivityForResult(LoginActivity.createIntent(this), request_code);
    }

    @Override
    public void forceUpdate() {
        ForceAppUpdateActivity.start(this);
    }

    @Override
    @NonNull
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    protected void onCreate(@Nullable final Bundle saved_instance_state) {
        // super.onCreate must run before content is set. Subclass code after their own
        // super.onCreate call can already use the binding.
        super.onCreate(saved_instance_state);

        // Inflate and set ViewBinding
        binding = inflateBinding(getLayoutInflater());
        // inflateBinding must not return null, since getRoot is called on its result.
        setContentView(binding.getRoot());
    }

    // ───────────────────────────────────────────────────────────
    // Abstract Methods (subclasses must implement)
    // ───────────────────────────────────────────────────────────

    /**
     * Creates the ViewBinding for this activity.
     *
     * @param inflater The layout inflater to use for creating the binding
     * @return The inflated ViewBinding instance
     */
    protected abstract V inflateBinding(@NonNull LayoutInflater inflater);

    // ───────────────────────────────────────────────────────────
    // ViewBinding Access
    // ───────────────────────────────────────────────────────────

    /**
     * Returns the ViewBinding instance for this activity.
     * This binding is inflated during onCreate() before setContentView() is called.
     *
     * @return The ViewBinding instance
     */
    @NotNull
    public V getBinding() {
        return binding;
    }
}
