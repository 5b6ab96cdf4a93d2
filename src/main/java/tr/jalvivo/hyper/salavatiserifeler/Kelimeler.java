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
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Kelimeler extends Activity {
	private int mnGeri = Menu.NONE;
	public int satir = 1;

	public int getSatir() {
		return satir;
	}

	/**
	 * Gates the version check in onCreate; a network that is still CONNECTING counts as off here.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// A device without one of them (e.g. mobile on a wifi-only one) gives null for it.
		NetworkInfo mobil = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if ((mobil != null && mobil.getState() == NetworkInfo.State.CONNECTED)
				|| (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {

			// True only when mobile or wifi is CONNECTED; every other state returns false.
			return true;

		} else if ((mobil != null && mobil.getState() == NetworkInfo.State.DISCONNECTED)
				|| (wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED)) {

			return false;
		}
		return false;
	}

	public void oku(int esmano) {
		TextView txEsma = findViewById(R.id.esma);
		InputStream in_s;
		int i = 0;
		try {
			in_s = getResources().openRawResource(R.raw.salavatlar);
			// InputStreamReader without a charset decodes with the platform default.
			BufferedReader r = new BufferedReader(new InputStreamReader(in_s));
			String line;
			while ((line = r.readLine()) != null) {
				i++;
				if (i == getSatir()) {
					txEsma.setText(line);
				}
			}
			r.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kelimeler);

		oku(getSatir());

		Button sonraki = findViewById(R.id.btnSonraki);
		sonraki.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (getSatir() < 105) {
					setSatir(getSatir() + 1);
					oku(getSatir());
				}

			}
		});

		Button onceki = findViewById(R.id.btnOnceki);
		onceki.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (getSatir() > 1) {
					setSatir(getSatir() - 1);
					oku(getSatir());
				}

			}
		});

		final Metodlar mtd = new Metodlar();
		if (isInternetOn()) {
			// The request runs on a background thread, and its reply is handled on the main thread.
			new Thread(new Runnable() {
			public void run() {
			// Blocking HTTP call kept off the main thread; an empty reply after a failure makes
			// the parse below throw and leaves sonSurum null.
			final String sonVersion = mtd
					.versionCheck(getString(R.string.app_hyperid));
			runOnUiThread(new Runnable() {
			public void run() {

			// The same decimal comparison as in AnaEkran: with app_version 2.0, a reply of 2.1
			// gives the dialog.
			Double mevcutSurum = Double
					.parseDouble(getString(R.string.app_version));
			// the version server may answer empty or non-numeric text
			Double sonSurum = null;
			try {
				sonSurum = Double.parseDouble(sonVersion);
			} catch (NumberFormatException e) {
			}

			// Shown only when the server's version is strictly greater than app_version as a
			// decimal, and the screen is still open.
			if (sonSurum != null && sonSurum > mevcutSurum && !isFinishing()) {
				// Only the positive button opens the store listing for app_pack; the negative
				// button shares this listener and falls through the switch, so the dialog just
				// closes.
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
				AlertDialog.Builder builder = new AlertDialog.Builder(Kelimeler.this);
				builder.setTitle("Güncelleme");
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

	/**
	 * No range check here; the two buttons keep the value between 1 and 105.
	 */
	public void setSatir(int satir) {
		this.satir = satir;
	}

}
