/*
 * Base class that connects the home fragment to Hilt injection. The first attach builds a context
 * wrapper bound to this fragment. It then fills the subclass's settingsRepository and
 * castSessionManager once, both from the singleton component behind the lazily created component
 * manager. getContext and onGetLayoutInflater return that wrapper, so inflated views see the same
 * component. Both onAttach overloads call initComponentManager before injectIfNeeded, since
 * injection needs the component.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import injection.FragmentComponentImpl;
import injection.SingletonComponentImpl;

import com.github.solvania.noice.cast.CastSessionManager;

import com.github.solvania.noice.repository.SettingsRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_HomeFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Created on the first attach and never reset; onAttach(Activity) uses it to detect a reattach
    * to another activity.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;
   public final Object componentManagerLock = new Object();
   public boolean disableGetContextFix;
   /**
    * Set before either field is filled, so a repeated attach leaves both fields as first assigned.
    */
   public boolean injected;

   public volatile FragmentComponentManager generatedComponentManager;

   public Hilt_HomeFragment() {
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking so the component manager is created only once.
      if (this.generatedComponentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Null is returned with no host context, unless the library flag read in
      // initComponentManager turned this fix off; that flag is false until the wrapper is built.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initComponentManager();
      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentManager() {
      if (this.componentManager == null) {
         // The wrapper and the flag are both read from the host context on the first call only.
         this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         // Casting this to HomeFragment means another subclass would throw a ClassCastException in
         // this block.
         HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector)this.generatedComponent();
         HomeFragment fragment = (HomeFragment)this;
         // Both fields are filled from this one singleton component, each through its own
         // provider.
         SingletonComponentImpl singletonComponent = ((FragmentComponentImpl)injector).singletonComponent;
         fragment.settingsRepository = (SettingsRepository)singletonComponent.settingsRepositoryProvider.get();
         fragment.castSessionManager = (CastSessionManager)singletonComponent.castSessionManagerProvider.get();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper context = this.componentManager;
      boolean sameActivity;
      // Example: the wrapper was built for activity A and B arrives, so sameActivity is false and
      // checkState fails. The first attach passes because there is no wrapper yet.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      this.injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries the wrapper, so views it inflates reach the fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
