/*
 * Chapter screen that fills its ListView from ContentDatabase with the Pasal of one Bab and hands
 * taps to ResultClickListener.
 */
package app.core;

import android.os.Bundle;
import android.widget.ListView;

import com.dorsalin.uukepolisian.R;

/**
 * Lists the Pasal of the Bab passed under the "BAB" extra; tapping one opens DetailActivity.
 */
public class BabActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// Registers this screen as BaseActivity.currentActivity.
		setCurrentActivity(this);

		// The caller must put a Bab under this key; without one, bab is null.
		Bab bab = (Bab) getIntent().getSerializableExtra("BAB");
		setTitle(bab.title);

		ListView listView = (ListView) findViewById(R.id.listPasal);
		listView.setOnItemClickListener(new ResultClickListener(this));
		// A failed load is only logged, which leaves the list without an adapter and so empty.
		try {
			listView.setAdapter(new PasalAdapter(this, R.layout.view2, ContentDatabase.forPasal(this).loadForBab(bab)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
