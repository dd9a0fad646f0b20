/*
 * Resolves the launcher activity from the package's launch intent instead of naming a class, so it
 * follows whatever the manifest declares; all output goes to standard out.
 */
package activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, run in Robolectric (README: the start command): launches the manifest's launcher
 * activity as Android does and prints its view tree and the fragments it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HostActivityLauncher {

  @Test
  public void start() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    // getLaunchIntentForPackage returns null when no launcher activity is declared, and the next
    // line then fails with a NullPointerException.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() takes the activity through create, start, resume and visible before the tree is
    // printed.
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    System.out.println("Launched " + activity.getClass().getName() + ", showing:");
    print(activity.getWindow().getDecorView(), "  ");
    if (activity instanceof FragmentActivity) {
      System.out.println("Fragments:");
      for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        // A fragment added without a container has id 0, which is not View.NO_ID (-1), so name()
        // looks it up and prints "#0" when no resource matches.
        System.out.println("  " + fragment.getClass().getName() + " in " + name(activity.getResources(), fragment.getId()));
      }
    }
  }

  private static void print(View view, String indent) {
    // Buttons and other TextView subclasses print their text too.
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + " " + name(view.getResources(), view.getId()) + text);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Each level of nesting adds two spaces of indent.
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }

  private static String name(Resources resources, int id) {
    if (id == View.NO_ID) {
      return "(no id)";
    }
    try {
      return resources.getResourceEntryName(id);
    } catch (Resources.NotFoundException e) {
      // Ids with no resource entry print as hex, for example 16 prints as "#10".
      return "#" + Integer.toHexString(id);
    }
  }
}
