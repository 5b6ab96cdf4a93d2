/*
 * Main screen of the app. Two buttons open Kelimeler and Fazilet, and an options menu opens Bilgi
 * or Hakkinda, shares a store link, opens the publisher's store page or ends the process. On
 * creation, when a mobile or wifi connection is up, it calls Metodlar.versionCheck on a background
 * thread. Back on the main thread it offers a store update dialog if the returned number is higher
 * than app_version. Bilgi and Hakkinda are started after this screen finishes, and each comes back
 * by starting a new AnaEkran.
 */
package tr.jalvivo.hyper.salavatiserifeler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class AnaEkran extends Activity implements View.OnClickListener {
	/**
	 * Options menu item ids 0 to 4 (Menu.NONE is 0); onOptionsItemSelected matches on these
	 * values, so each must differ from the others.
	 */
	private int mnBilgi = Menu.NONE;
	private int mnHakkinda = 1;
	private int mnCikis = 2;
	private int mnHyper = 3;
	private int mnPaylas = 4;

	/**
	 * Gates the version check in onCreate; a network that is still CONNECTING counts as off here.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// The result is true only when the mobile or the wifi network is CONNECTED.
		// A device without one of them (e.g. mobile on a wifi-only one) gives null for it.
		NetworkInfo mobil = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if ((mobil != null && mobil.getState() == NetworkInfo.State.CONNECTED)
				|| (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {

			return true;

		} else if ((mobil != null && mobil.getState() == NetworkInfo.State.DISCONNECTED)
				|| (wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED)) {

			return false;
		}
		return false;
	}

	@Override
	public void onClick(View src) {
		if (src.getId() == R.id.btnOku) {
			Intent i = new Intent(this, Kelimeler.class);
			startActivity(i);
		}
		if (src.getId() == R.id.btnFazilet) {
			Intent i = new Intent(this, Fazilet.class);
			startActivity(i);
		} 
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.anaekran);

		// The layout must be set before these lookups, or findViewById finds no buttons.
		Button Oku = findViewById(R.id.btnOku);
		Oku.setOnClickListener(this);

		Button fazilet = findViewById(R.id.btnFazilet);
		fazilet.setOnClickListener(this);

		// Final so the anonymous background Runnable can capture it.
		final Metodlar mtd = new Metodlar();
		if (isInternetOn()){
		// The request runs on a background thread, and its reply is handled on the main thread, so
		// the screen does not wait for the server.
		new Thread(new Runnable() {
		public void run() {
		// Blocking network call, kept off the main thread; on a failed request it returns an empty
		// string, which then fails to parse below.
		final String sonVersion = mtd.versionCheck(getString(R.string.app_hyperid));
		// Dialogs must be built on the main thread, so the comparison and the dialog are posted
		// back there.
		runOnUiThread(new Runnable() {
		public void run() {

		// Both versions are compared as decimal numbers: with app_version 1.2, a reply of 1.3
		// shows the dialog and a reply of 1.2 does not.
		Double mevcutSurum = Double.parseDouble(getString(R.string.app_version));
		// the version server may answer empty or non-numeric text
		Double sonSurum = null;
		try {
			sonSurum = Double.parseDouble(sonVersion);
		} catch (NumberFormatException e) {
		}

		// A reply that fails to parse leaves sonSurum null and suppresses the dialog; an equal or
		// lower version does too, and so does a screen closed before the reply came.
		if (sonSurum != null && sonSurum > mevcutSurum && !isFinishing()) {
			// One listener serves both buttons; only the positive button acts, opening the store
			// listing for app_pack through a market: URI, while the negative button falls through
			// the switch and the dialog just closes.
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						Intent intent = new Intent(Intent.ACTION_VIEW);

						intent.setData(Uri
								.parse("market://details?id="
										+ getString(R.string.app_pack)));
						startActivity(intent);
						break;
					}
				}
			};
			AlertDialog.Builder builder = new AlertDialog.Builder(AnaEkran.this);
			builder.setTitle("Güncelleme");
			// The message shows the server's reply text exactly as returned, next to the installed
			// app_version.
			builder.setMessage(
					getString(R.string.app_name)
							+ " uygulamasının yeni bir sürümü mevcut, şimdi güncellemek ister misiniz?\n Mevcut sürümünüz "
							+ getString(R.string.app_version) + " Son Sürüm "
							+ sonVersion)
					.setPositiveButton("Evet", dialogClickListener)
					.setNegativeButton("Şimdi Değil", dialogClickListener)
					.show();
		}		
		}
		});
		}
		}).start();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu m) {
		// Share and the publisher link sit in group 1, the rest in the default group; returning
		// true lets the menu be shown.
		super.onCreateOptionsMenu(m);

		m.add(1, mnPaylas, Menu.NONE, "Paylaş");
		m.add(1, mnHyper, Menu.NONE, "Uygulamalarımız");
		m.add(Menu.NONE, mnBilgi, Menu.NONE, "Bilgi");
		m.add(Menu.NONE, mnHakkinda, Menu.NONE, "Hakkında");
		m.add(Menu.NONE, mnCikis, Menu.NONE, "Çıkış");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each id is tested on its own, but the ids differ, so at most one branch runs, and every
		// path ends in the superclass call. For Hakkinda and Bilgi this screen is finished first,
		// so it leaves the back stack and those screens restart it.
		if (item.getItemId() == mnHakkinda) {
			finish();
			Intent i = new Intent(this, Hakkinda.class);
			startActivity(i);
		}
		if (item.getItemId() == mnCikis) {
			System.exit(0);
		}
		if (item.getItemId() == mnBilgi) {
			finish();
			Intent i = new Intent(this, Bilgi.class);
			startActivity(i);
		}
		if (item.getItemId() == mnPaylas) {
			// Subject and body both name the app; the body also carries a store URL built from
			// app_pack.
			paylas(getString(R.string.app_name) + " uygulaması için Android Market'e bakın!",
					getString(R.string.app_name) + " https://market.android.com/details?id=" + getString(R.string.app_pack));
		}
		if (item.getItemId() == mnHyper) {
			String url = "https://market.android.com/developer?pub=Sample+Studio";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sends plain text through ACTION_SEND wrapped in a chooser titled with app_share, so the user
	 * picks the target app each time.
	 */
	public void paylas(String subject,String text) { 
	    final Intent intent = new Intent(Intent.ACTION_SEND);     
	    intent.setType("text/plain");    
	    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
	    intent.putExtra(Intent.EXTRA_TEXT, text);     
	    startActivity(Intent.createChooser(intent, getString(R.string.app_share)));
	}	
}
