/*
 * Fragment base that casts the attaching Activity to HostActivity, so only a HostActivity can host
 * its subclasses. It routes the framework's onCreateView to a two-argument form.
 */
package app.core;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A framework fragment that keeps the activity it is attached to; subclasses build their view from
 * the inflater and the container alone.
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Set in onAttach, and null before the fragment is attached.
	 */
	protected HostActivity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException when the host is not a HostActivity.
		this.activity = (HostActivity) activity;
	}

	/**
	 * Final, so subclasses can't skip this routing; savedInstanceState is not passed on.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return onCreateView(inflater, container);
	}

	public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);
}
