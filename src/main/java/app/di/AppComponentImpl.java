/*
 * Carries the singleton component it is constructed with; ActivityComponent's build creates a new
 * one for each request, all over the same singleton.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;

/** The fragment component: fragments are injected from the app's singleton component. */
public final class AppComponentImpl implements FragmentComponent {
  public final SingletonComponentImpl singletonComponent;

  public AppComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
