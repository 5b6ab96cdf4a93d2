/*
 * Robolectric tests for the secondary screens. They check the text the virtue, info and about
 * screens show, and that menu item 0 on each of the four screens closes it and returns to the
 * launcher.
 */
package tr.jalvivo.hyper.salavatiserifeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EkranlarTest {
	/**
	 * Throws ClassCastException if the view with that id is not a TextView, and
	 * NullPointerException if it is missing.
	 */
	private static String metin(Activity ekran, int id) {
		return ((TextView) ekran.findViewById(id)).getText().toString();
	}

	@Test
	public void faziletVeBilgiMetinleriniGosterir() {
		Fazilet fazilet = Robolectric.buildActivity(Fazilet.class).setup().get();
		assertTrue(metin(fazilet, R.id.aciklama).startsWith("Salavat getirmek, Allah'ın emridir"));
		Bilgi bilgi = Robolectric.buildActivity(Bilgi.class).setup().get();
		assertEquals(bilgi.getString(R.string.app_info), metin(bilgi, R.id.uygulamaTanitim));
	}

	@Test
	public void hakkindaAdSurumVeBaglantiGosterir() {
		Hakkinda hakkinda = Robolectric.buildActivity(Hakkinda.class).setup().get();
		assertEquals("Salavat-ı Şerifeler", metin(hakkinda, R.id.uygulamaAdi));
		assertEquals(hakkinda.getString(R.string.app_version), metin(hakkinda, R.id.uygulamaVersion));
		TextView web = hakkinda.findViewById(R.id.webLink);
		// The web link must be a Spanned text holding a URLSpan; only the first span's URL is
		// compared, and an empty span array fails with an index error.
		URLSpan[] baglanti = ((Spanned) web.getText()).getSpans(0, web.length(), URLSpan.class);
		assertEquals("http://www.sample-studio.example/", baglanti[0].getURL());
	}

	@Test
	public void geriEkraniKapatipAnaEkraniAcar() {
		// All four screens share the same back item, so one loop checks them; each iteration
		// builds its own activity.
		for (Class<? extends Activity> sinif : List.of(Kelimeler.class, Fazilet.class, Bilgi.class, Hakkinda.class)) {
			Activity ekran = Robolectric.buildActivity(sinif).setup().get();
			shadowOf(ekran).clickMenuItem(0);
			assertTrue(ekran.isFinishing());
			assertEquals(AnaEkran.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
