/*
 * Opens DetailActivity for the tapped Pasal row and passes the Pasal under the "PASAL" extra that
 * DetailActivity.onCreate reads. The row position indexes the owner fragment's items list.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorsalin.uukepolisian.R;

final class PasalClickListener implements AdapterView.OnItemClickListener {
	private PasalLoadTask parent;

	PasalClickListener(PasalLoadTask parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Pasal item = (Pasal) parent.owner.items.get(position);

		// host supplies the Intent's context, while activity starts it and applies the slide
		// transition.
		Intent i = new Intent(parent.owner.host, DetailActivity.class);
		i.putExtra("PASAL", item);
		parent.owner.activity.startActivity(i);		
		parent.owner.activity.overridePendingTransition(R.anim.next_view_in, R.anim.next_view_out);
	}

}
