/*
 * Shows search results for a query that arrives in an ACTION_SEARCH intent. The title becomes
 * "Mencari " plus the query, the matches come from ContentDatabase, and they fill a list through
 * PasalAdapter with taps handled by ResultClickListener. With no matches the list is hidden and a
 * centred "not found" text is added to the layout; otherwise a toast shows the match count. The
 * static getResults accessor hands the current result list to outside code.
 */
package com.dorsalin.activity;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalin.uukepolisian.R;

import java.util.ArrayList;

import app.core.BaseActivity;
import app.core.ContentDatabase;
import app.core.PasalAdapter;
import app.core.ResultClickListener;

public class PencarianActivity extends BaseActivity {

	private ListView pasalList;

	private ActionBar actionBar;

	private PasalAdapter adapter;

	private ArrayList results;

	public PencarianActivity searchActivity;

	private String query;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.list);

		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		pasalList = (ListView) findViewById(R.id.listPasal);

		setCurrentActivity(this);

		Intent intent = getIntent();
		// For any other intent action query stays null and the search below runs with null.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			query = intent.getStringExtra(SearchManager.QUERY);
			setTitle("Mencari " + query);
		}

		searchActivity = this;

		// Any exception, from the search or from a null result list, is printed and the remaining
		// setup is skipped.
		try {

			results = ContentDatabase.getInstance(this).search(query);

			pasalList.setSelected(true);
			pasalList.setOnItemClickListener(new ResultClickListener(this));

			adapter = new PasalAdapter(this, R.layout.view2, results);
			pasalList.setAdapter(adapter);

			int jumlahData = results.size();

			// For example, 0 results hide the list and add the message view, while 7 results show
			// a toast reading "7 " followed by the dataFound text.
			if (jumlahData == 0) {

				pasalList.setVisibility(View.GONE);
				// The list layout must give a LinearLayout the drawer_layout id, or this cast
				// fails and the catch block takes over.
				LinearLayout linearLayout = (LinearLayout) findViewById(R.id.drawer_layout);
				TextView tv = new TextView(this);

				tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				// Padding values are raw pixels, not density-independent units.
				tv.setPadding(5, 0, 5, 20);
				tv.setText(R.string.dataNotFound);

				linearLayout.addView(tv);
			} else {
				Toast.makeText(getApplicationContext(), jumlahData + " "+getResources().getString(R.string.dataFound), Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static ArrayList getResults(PencarianActivity activity) {
		return activity.results;
	}

}
