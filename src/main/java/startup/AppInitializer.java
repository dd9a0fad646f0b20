/*
 * Keeps one process-wide instance that reads Initializer class names from a metadata Bundle and
 * runs each one with its dependencies first. Results are cached per class in mInitialized, so this
 * object creates no initializer twice. A per-call initializing set holds the classes still in
 * progress so that it can detect cycles, and any failure while creating one becomes a
 * StartupException.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.github.solvania.noice.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppInitializer {
  public static final Object LOCK = new Object();
  /**
   * volatile so that the double-checked lock in getInstance publishes a fully built instance. The
   * context passed to the first call wins, and later callers' contexts are ignored.
   */
  public static volatile AppInitializer instance = null;
  public final HashSet<Class<?>> mDiscovered;
  public final HashMap<Class<?>, Object> mInitialized;
  public final Context mContext;

  public AppInitializer(Context context) {
    // Every initializer's create receives this application context, whatever context the caller
    // passed.
    mContext = context.getApplicationContext();

    mDiscovered = new HashSet<>();
    mInitialized = new HashMap<>();
  }

  public static AppInitializer getInstance(Context context) {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  public final void discoverAndInitialize(Bundle metadata) {
    try {
      String startup = mContext.getString(R.string.androidx_startup);
      if (metadata != null) {
        HashSet<Class<?>> initializing = new HashSet<>();
        Set<String> keys = metadata.keySet();
        // Each key is taken as a fully qualified class name, and its string value marks whether it
        // is a startup entry.
        for (String key : keys) {
          String value = metadata.getString(key, null);
          // Only entries whose value equals the androidx_startup string count. Classes not
          // implementing Initializer are skipped silently, and an unknown class name
          // becomes a StartupException.
          if (startup.equals(value)) {
            Class<?> clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              mDiscovered.add(clazz);
            }
          }
        }
        // mDiscovered accumulates across calls, so classes found earlier are visited again here;
        // those already in mInitialized just return their cached result.
        for (Class<?> component : mDiscovered) {
          doInitialize(component, initializing);
        }
      }
    } catch (ClassNotFoundException exception) {
      throw new StartupException(exception);
    }
  }

  /**
   * Example: if A lists B as a dependency, A goes into initializing, B is created and cached, then
   * A. If B instead listed A, B's call would find A in initializing and throw
   * IllegalStateException, which A's catch wraps in StartupException.
   */
  public final Object doInitialize(Class<?> component, HashSet<Class<?>> initializing) {
    if (androidx.tracing.Trace.isEnabled()) {
      Trace.beginSection(component.getSimpleName());
    }
    try {
      if (initializing.contains(component)) {
        throw new IllegalStateException(String.format(
          "Cannot initialize %s. Cycle detected.",
          component.getName()
        ));
      }
      Object result;
      if (!mInitialized.containsKey(component)) {
        initializing.add(component);
        try {
          // Requires a no-argument constructor that can be called; reflection failures, dependency
          // failures and exceptions from create all end up wrapped in StartupException.
          Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
          List<Class<?>> dependencies = initializer.dependencies();

          if (!dependencies.isEmpty()) {
            for (Class<?> clazz : dependencies) {
              if (!mInitialized.containsKey(clazz)) {
                doInitialize(clazz, initializing);
              }
            }
          }
          result = initializer.create(mContext);
          // The component leaves initializing and enters the cache only after create succeeds.
          initializing.remove(component);
          mInitialized.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = mInitialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }
}
