/*
 * Starts the app's visible screen and acts as the activity-level injection component. onCreate
 * sets the layout, then attaches a new DonationHostImpl and has it show the donate fragment.
 * generatedComponent wraps the application's SingletonComponentImpl in an ActivityComponent that
 * is also its own fragment component builder. Each build hands fragments an AppComponentImpl over
 * that same singleton.
 */
package activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.di.AppComponentImpl;
import app.di.SingletonComponentImpl;

import com.github.solvania.noice.R;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import donation.DonationHost;
import donation.DonationHostImpl;

/**
 * The launcher activity: it hands the donate screen to its DonationHost, and its component builds
 * the fragment component that the app's fragments are injected from.
 */
public final class HostActivity extends FragmentActivity implements GeneratedComponentManager<Object> {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_host);
    DonationHost donationHost = new DonationHostImpl();
    // The host is attached before it is asked to show the fragment, and both steps run after
    // setContentView so the layout's views exist first.
    donationHost.onHostAttached(this);
    donationHost.showDonateFragment(getSupportFragmentManager());
  }

  @Override
  public Object generatedComponent() {
    // Each call makes a new ActivityComponent, but all of them wrap the one singleton instance
    // that HostApplication returns.
    return new ActivityComponent(EntryPointAccessors.fromApplication(this, SingletonComponentImpl.class));
  }

  /** Activity component: each fragment component it builds is an AppComponentImpl. */
  static final class ActivityComponent implements GeneratedComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    ActivityComponent(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return this;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // The fragment argument is ignored, so every fragment gets the same kind of component.
      return this;
    }

    @Override
    public FragmentComponent build() {
      return new AppComponentImpl(singletonComponent);
    }
  }
}
