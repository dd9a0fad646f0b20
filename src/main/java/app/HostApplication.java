/*
 * Creates one SingletonComponentImpl along with the application and returns that same instance
 * from every generatedComponent call, so all components built from it share its state.
 */
package app;

import android.app.Application;

import app.di.SingletonComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

/** The app: it makes the singleton component once and hands it to Hilt's entry points. */
public final class HostApplication extends Application implements GeneratedComponentManager<Object> {
  private final SingletonComponentImpl singletonComponent = new SingletonComponentImpl();

  @Override
  public Object generatedComponent() {
    return singletonComponent;
  }
}
