/*
 * Gives a fragment Hilt dependency injection by wrapping its context and running injection once
 * when it attaches. Both onAttach overloads build the context wrapper, then on the first attach
 * cast the lazily built fragment component to the injector and call inject. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the view-model factory comes from Hilt's
 * defaults layered over the superclass factory.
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

public abstract class Hilt_PlaybackControllerFragment extends Fragment implements GeneratedComponentManager<Object> {

	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	public boolean injected;

	public boolean disableGetContextFix;

	public volatile FragmentComponentManager componentManager;

	public final Object componentManagerLock;

	public Hilt_PlaybackControllerFragment() {
		this.componentManagerLock = new Object();
		this.injected = false;
	}

	/**
	 * Builds the wrapper only once and needs a base context to already exist, because both the
	 * wrapper and the disableGetContextFix flag are taken from super.getContext().
	 */
	public final void initContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper =
					(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets this unlocked read see a fully built
		// manager, and the second check inside the lock stops two threads from each creating one.
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// With no base context, the wrapper is returned only when disableGetContextFix is set;
		// otherwise this reports null.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		this.initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this,
				super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.initContextWrapper();
		// The injected flag keeps inject from running more than once, even when both onAttach
		// overloads are called for the same attach.
		if (!this.injected) {
			this.injected = true;
			PlaybackControllerFragment_GeneratedInjector injector = (PlaybackControllerFragment_GeneratedInjector) this.generatedComponent();
			PlaybackControllerFragment fragment = (PlaybackControllerFragment) this;
			injector.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater in a wrapped context means views inflated through it see the Hilt
		// fragment context, not the plain activity.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
				this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Passes on the first attach because the wrapper is still null, and fails if a later
		// attach comes from a different activity than the one already wrapped.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			PlaybackControllerFragment_GeneratedInjector injector = (PlaybackControllerFragment_GeneratedInjector) this.generatedComponent();
			PlaybackControllerFragment fragment = (PlaybackControllerFragment) this;
			injector.inject();
		}
	}
}
