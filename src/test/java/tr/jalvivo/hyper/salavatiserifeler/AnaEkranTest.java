/*
 * Robolectric tests for the launcher screen. Each test starts a fresh activity, clicks a button or
 * menu item, and then reads from the activity's shadow which intent was started. Button clicks
 * must open the reader and virtue screens. The share item must wrap a plain-text send in a
 * chooser. The apps item must open a store page. The info and about items must close the launcher
 * before opening their screen.
 */
package tr.jalvivo.hyper.salavatiserifeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AnaEkranTest {
	/**
	 * JUnit makes a new instance for every test method, so each test gets its own created, started
	 * and resumed activity and its own shadow.
	 */
	private final AnaEkran ekran = Robolectric.buildActivity(AnaEkran.class).setup().get();
	private final ShadowActivity golge = shadowOf(ekran);

	private String basladi() {
		// getNextStartedActivity hands out started intents one at a time, oldest first, so two
		// calls in a row read the two clicks in the order they were made; if nothing was started
		// it returns null and this line throws.
		return golge.getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void dugmelerEkranlariAcar() {
		ekran.findViewById(R.id.btnOku).performClick();
		assertEquals(Kelimeler.class.getName(), basladi());
		ekran.findViewById(R.id.btnFazilet).performClick();
		assertEquals(Fazilet.class.getName(), basladi());
	}

	@Test
	public void paylasSecicidenMetinGonderir() {
		// The chooser carries the title and, under EXTRA_INTENT, the actual send intent, which is
		// unpacked and checked separately.
		golge.clickMenuItem(4);
		Intent secici = golge.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
		assertEquals(ekran.getString(R.string.app_share), secici.getStringExtra(Intent.EXTRA_TITLE));
		Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, gonder.getAction());
		assertEquals("text/plain", gonder.getType());
		String ad = ekran.getString(R.string.app_name);
		assertTrue(gonder.getStringExtra(Intent.EXTRA_SUBJECT).contains(ad));
		String metin = gonder.getStringExtra(Intent.EXTRA_TEXT);
		// The shared text must name both the app and its package string, not just one of them.
		assertTrue(metin.contains(ad) && metin.contains(ekran.getString(R.string.app_pack)));
	}

	@Test
	public void uygulamalarimizMagazayiAcar() {
		golge.clickMenuItem(3);
		Intent i = golge.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://market.android.com/developer?pub=Sample+Studio", i.getDataString());
	}

	@Test
	public void bilgiVeHakkindaEkraniKapatipAcar() {
		golge.clickMenuItem(0);
		assertTrue(ekran.isFinishing());
		assertEquals(Bilgi.class.getName(), basladi());
		// A second launcher is built because the first one is already finishing after menu item 0.
		AnaEkran ikinci = Robolectric.buildActivity(AnaEkran.class).setup().get();
		shadowOf(ikinci).clickMenuItem(1);
		assertTrue(ikinci.isFinishing());
		assertEquals(Hakkinda.class.getName(), shadowOf(ikinci).getNextStartedActivity().getComponent().getClassName());
	}
}
