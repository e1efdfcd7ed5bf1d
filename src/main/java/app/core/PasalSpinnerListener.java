/*
 * Refreshes DetailActivity whenever a spinner entry is picked. It sets currentIndex, updates the
 * nav buttons, title and content, and re-reads the bookmark flag. It then rebuilds shareText in
 * the same format as DetailActivity.onCreate and invalidates the menu so the bookmark items match.
 * Any failure is only logged, which can leave the screen partly updated.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.dorsalin.uukepolisian.R;

final class PasalSpinnerListener implements AdapterView.OnItemSelectedListener {
	private DetailActivity host;

	PasalSpinnerListener(DetailActivity host) {
		this.host = host;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		try {			
			// currentIndex must be set before updateNavButtons, which reads it.
			host.currentIndex = pos;
			host.updateNavButtons();
			host.titleView.setText(((Pasal) host.pasalList.get(pos)).bab.title);
			host.contentView.setText(((Pasal) host.pasalList.get(pos)).content);
			host.isBookmarked = ContentDatabase.forPasal(host).getBookmark(((Pasal) host.pasalList.get(pos)).id + "") == 1;				
			String app = host.getResources().getString(R.string.app_name);
			String judul = String.valueOf(host.titleView.getText());
			String nomor = ((Pasal) host.pasalList.get(pos)).number;
			// The share text reads back the views just set, so it matches what is displayed.
			String isi = String.valueOf(host.contentView.getText());
			String link = "http://play.google.com/store/apps/details?id=" + host.getPackageName();
			host.shareText = app + "\n" + judul + "\n" + nomor + "\n" + isi + " \n\n\n" + link;
			host.invalidateOptionsMenu();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onNothingSelected(AdapterView<?> adapterview) {
	}
}
