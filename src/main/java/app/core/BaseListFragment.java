/*
 * Default list fragment that inflates R.layout.list without attaching it to the container.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsalin.uukepolisian.R;

public class BaseListFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.list, container, false);
	}
}
