/*
 * Fragment built with layout id 0; when its view is clicked, it removes itself through a committed
 * transaction on its parent FragmentManager.
 */
package donation;

import android.os.Bundle;
import android.view.View;

public final class DonateContainerFragment extends androidx.fragment.app.Fragment {
	public static final int containerId = 0;

	public DonateContainerFragment() {
		super(0);
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		view.setOnClickListener(v -> getParentFragmentManager().beginTransaction().remove(this).commit());
	}
}
