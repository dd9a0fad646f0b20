/*
 * Holds a message dialog's LinearLayout root and Button as final fields, set once in the
 * constructor for callers to reach directly.
 */
package common;

import android.widget.Button;
import android.widget.LinearLayout;

/** View binding of a message dialog: its LinearLayout root and its okay Button. */
public final class MessageDialogBinding {
  public final LinearLayout root;
  public final Button button;

  /** @param layout which of the merged bindings this is; the dialog's layout needs no more. */
  public MessageDialogBinding(LinearLayout root, Button button, int layout) {
    this.root = root;
    this.button = button;
  }
}
