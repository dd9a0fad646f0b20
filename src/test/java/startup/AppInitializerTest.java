/*
 * Feeds AppInitializer metadata Bundles that name initializer classes and checks that it builds
 * dependencies before dependents, creates each once, caches results in mInitialized, and ignores
 * entries that are unmarked or are not initializers. It also checks that an unknown class or a
 * self-dependency ends in StartupException.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
  /**
   * The log is static and shared because the initializers are created from class names, not passed
   * in; setUp clears it between tests.
   */
  static final List<String> created = new ArrayList<>();

  public static class Base implements Initializer<String> {
    @Override
    public String create(Context context) {
      created.add("Base");
      return "base";
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
      return Collections.emptyList();
    }
  }

  public static class Top implements Initializer<String> {
    @Override
    public String create(Context context) {
      created.add("Top");
      return "top";
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
      return List.of(Base.class);
    }
  }

  public static class DependsOnItself implements Initializer<String> {
    @Override
    public String create(Context context) {
      return "never";
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
      // Lists itself as a dependency, the smallest possible cycle.
      return List.of(DependsOnItself.class);
    }
  }

  private AppInitializer initializer;

  @Before
  public void setUp() {
    created.clear();
    initializer = new AppInitializer(RuntimeEnvironment.getApplication());
  }

  /**
   * Marks each class name with the "androidx.startup" value that discovery looks for.
   */
  private static Bundle startupEntries(String... classNames) {
    Bundle metadata = new Bundle();
    for (String name : classNames) {
      metadata.putString(name, "androidx.startup");
    }
    return metadata;
  }

  @Test
  public void initializesDependenciesFirstOnceAndSkipsTheRest() {
    // Top comes before Base, yet Base must be created first; String is not an Initializer and is
    // skipped without error.
    Bundle metadata = startupEntries(Top.class.getName(), Base.class.getName(), String.class.getName());
    // A different value means this entry is ignored, which keeps its cycle from failing this test.
    metadata.putString(DependsOnItself.class.getName(), "something else");

    initializer.discoverAndInitialize(metadata);

    assertEquals(List.of("Base", "Top"), created);
    assertEquals("top", initializer.mInitialized.get(Top.class));
    assertFalse(initializer.mInitialized.containsKey(DependsOnItself.class));
    // Asking again with an empty in-progress set returns the cached object and, as the next check
    // shows, does not call create again.
    assertSame(initializer.mInitialized.get(Base.class),
        initializer.doInitialize(Base.class, new HashSet<>()));
    assertEquals(List.of("Base", "Top"), created);
  }

  @Test
  public void unknownClassOrCycleFails() {
    assertThrows(StartupException.class,
        () -> initializer.discoverAndInitialize(startupEntries("startup.NoSuchInitializer")));
    StartupException cycle = assertThrows(StartupException.class,
        () -> initializer.discoverAndInitialize(startupEntries(DependsOnItself.class.getName())));
    assertTrue(cycle.getMessage().contains("Cycle detected"));
  }
}
