/*
 * Shows every Bab entry as a tappable list. onActivityCreated loads the entries once, binds them
 * to a BabAdapter and attaches a BabItemClickListener. That listener reads the package-visible
 * items and host fields to open the tapped entry. The not-found text is hidden even when loading
 * yields an empty list.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsalin.uukepolisian.R;

import java.util.ArrayList;

public final class BabListFragment extends BaseListFragment {
	HostActivity host;
	private BabAdapter adapter;
	private ListView listView;
	ArrayList items;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.list, container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// host must be set here, before BabItemClickListener can be created, because the listener
		// builds its Intent from host.
		host = activity;
		BaseActivity.setup(host);

		try {
			// A load failure is logged and leaves an empty list.
			items = ContentDatabase.forBab(host).loadAll();
		} catch (Exception e) {
			e.printStackTrace();
			items = new ArrayList();
		}

		((TextView) host.findViewById(R.id.notFoundTxt)).setVisibility(View.GONE);

		// The list view is looked up on the host activity, not on the view returned by
		// onCreateView.
		listView = (ListView) host.findViewById(R.id.listPasal);
		listView.setVisibility(View.VISIBLE);
		listView.setSelected(true);

		// items must be assigned before this line, since the listener and the adapter both index
		// into it.
		listView.setOnItemClickListener(new BabItemClickListener(this));
		adapter = new BabAdapter(host, items);
		listView.setAdapter(adapter);
	}
}
