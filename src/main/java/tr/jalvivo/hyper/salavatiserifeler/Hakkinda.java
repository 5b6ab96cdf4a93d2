/*
 * About screen: fills the name and version text views from the app_name and app_version strings,
 * and Linkify turns the site address into a tappable link. Its only menu item, Geri, finishes this
 * screen and starts AnaEkran again, which is needed because AnaEkran finishes itself before
 * opening this screen.
 */
package tr.jalvivo.hyper.salavatiserifeler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Hakkinda extends Activity {
	private int mnGeri = Menu.NONE;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hakkinda);

		setTitle("Uygulama Hakkında");

		((TextView) findViewById(R.id.uygulamaAdi))
				.setText(R.string.app_name);
		((TextView) findViewById(R.id.uygulamaVersion))
				.setText(R.string.app_version);

		TextView myWebSite = findViewById(R.id.webLink);
		myWebSite.setText("http://www.sample-studio.example/");
		// WEB_URLS limits linking to web addresses found in the text.
		Linkify.addLinks(myWebSite, Linkify.WEB_URLS);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu m) {
		super.onCreateOptionsMenu(m);

		m.add(Menu.NONE, mnGeri, Menu.NONE, "Geri");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == mnGeri) {
			finish();
			Intent i = new Intent(this, AnaEkran.class);
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);

	}

}
