/*
 * Base class that wires WakeUpTimerFragment into Hilt dependency injection. On attach it builds a
 * wrapped context once, creates a single FragmentComponentManager under a lock, and casts that
 * component to WakeUpTimerFragment_GeneratedInjector to inject the fragment. The injected flag
 * limits this to once per instance. getContext and onGetLayoutInflater hand out wrapped contexts
 * so lookups resolve through the fragment's component. The default ViewModel factory is also
 * routed through Hilt's factory.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_WakeUpTimerFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Context handed to callers in place of the host context; built once by initContextWrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads and set before the inject call, so a second attach skips
     * injection.
     */
    public boolean injected = false;

    public Hilt_WakeUpTimerFragment() { }

    @Override
    public final Context getContext() {
        // disableGetContextFix is only set once a wrapper exists, so after that the wrapper keeps
        // being returned even without a base context.
        if (super.getContext() == null && !disableGetContextFix) {
            // Before attach there is no base context, so callers get null as with a plain
            // Fragment.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // Built once; disableGetContextFix reflects only the first base context seen.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    final public Object generatedComponent() {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    final public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflator = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context so views inflated here get a context tied to this
        // fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflator, this));
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before injection, so getContext returns it from here on.
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((WakeUpTimerFragment_GeneratedInjector) generatedComponent())
                    .injectFragment((WakeUpTimerFragment) this);
        }
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity, because initContextWrapper never rebuilds a
        // wrapper made for an earlier host.
        Preconditions.checkArgument(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((WakeUpTimerFragment_GeneratedInjector) generatedComponent())
                    .injectFragment((WakeUpTimerFragment) this);
        }
    }

    public Hilt_WakeUpTimerFragment(int contentLayoutId) {
        // Passes the layout id to Fragment, which inflates it as the content view.
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels can be created through Hilt, with the superclass
        // factory passed as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
