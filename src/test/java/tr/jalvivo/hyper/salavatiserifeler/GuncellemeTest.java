/*
 * Tests the update check the screens run at start. A local HTTP server built by VersionServer
 * answers with the version stored under the app's hyperid. Each test varies that reply or the
 * network state, then asserts whether a "Güncelleme" AlertDialog appears. The kapi latch holds
 * each server reply until the activity is fully set up, which shows that the check does not block
 * startup. ac must set the version and a fresh latch before building the screen.
 */
package tr.jalvivo.hyper.salavatiserifeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class GuncellemeTest {
	/** While closed, the stand-in holds its reply. */
	private volatile CountDownLatch kapi;
	/**
	 * Every lookup by the server waits on the current latch for at most 5 s and then returns the
	 * value even on timeout; interrupts are swallowed, and a null kapi would throw on the server
	 * thread.
	 */
	private final Map<String, String> surumler = new ConcurrentHashMap<>() {
		@Override
		public String get(Object id) {
			try {
				kapi.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			return super.get(id);
		}
	};
	private HttpServer sunucu;
	private String hyperid;

	@Before
	public void sunucuyuBaslat() throws Exception {
		sunucu = VersionServer.start(80, surumler);
		// This is the key the app sends as m= and that ac stores versions under.
		hyperid = RuntimeEnvironment.getApplication().getString(R.string.app_hyperid);
	}

	@After
	public void sunucuyuDurdur() {
		// stop(0) closes at once, so the next test can bind the same port again.
		sunucu.stop(0);
	}

	private AlertDialog ac(Class<? extends Activity> sinif, String surum) throws InterruptedException {
		surumler.put(hyperid, surum);
		kapi = new CountDownLatch(1);
		// ac can run twice in one test, so the previous latest dialog is kept and compared by
		// identity to prove that setup alone raised nothing.
		AlertDialog onceki = ShadowAlertDialog.getLatestAlertDialog();
		Robolectric.buildActivity(sinif).setup();
		// the screen is up before the server replies
		assertSame(onceki, ShadowAlertDialog.getLatestAlertDialog());
		kapi.countDown();
		ShadowLooper ana = shadowOf(Looper.getMainLooper());
		// Polls up to 100 × 50 ms = 5 s while the main looper has nothing queued, waiting for the
		// background reply to post work; idle then runs that work, or nothing if the wait ran out.
		for (int i = 0; i < 100 && ana.isIdle(); i++) {
			Thread.sleep(50);
		}
		ana.idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void agBilgisi(int tur, NetworkInfo.State durum) {
		ConnectivityManager baglanti = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null state removes that network type entirely; otherwise the DetailedState with the
		// same name is used, e.g. CONNECTED → DetailedState.CONNECTED.
		shadowOf(baglanti).setNetworkInfo(tur, durum == null ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(durum.name()), tur, 0, true, durum));
	}

	@Test
	public void yeniSurumdeGuncellemeSorulurEvetMagazayiAcar() throws Exception {
		AlertDialog pencere = ac(AnaEkran.class, "9.5");
		assertEquals("Güncelleme", shadowOf(pencere).getTitle());
		assertTrue(shadowOf(pencere).getMessage().toString().endsWith("Mevcut sürümünüz 1.0 Son Sürüm 9.5"));
		// The store intent is read from the application's shadow, not from an activity's.
		pencere.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=tr.jalvivo.hyper.salavatiserifeler", i.getDataString());
	}

	@Test
	public void ayniSurumdeVeSayiOlmayanCevaptaSorulmaz() throws Exception {
		assertNull(ac(AnaEkran.class, "1.0"));
		// The first call returns null, so a null from the second also means a non-numeric body
		// raised no dialog.
		assertNull(ac(AnaEkran.class, "<html>hata</html>"));
	}

	@Test
	public void cevrimdisiykenSorulmaz() throws Exception {
		agBilgisi(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		agBilgisi(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		assertNull(ac(AnaEkran.class, "9.5"));
	}

	@Test
	public void okuyucudaDaSorulur() throws Exception {
		assertEquals("Güncelleme", shadowOf(ac(Kelimeler.class, "9.5")).getTitle());
	}

	@Test
	public void mobilAgiOlmayanCihazdaWifiIleSorulur() throws Exception {
		agBilgisi(ConnectivityManager.TYPE_MOBILE, null);
		agBilgisi(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		AlertDialog ana = ac(AnaEkran.class, "9.5");
		assertEquals("Güncelleme", shadowOf(ana).getTitle());
		// A different dialog object proves the reader screen raised its own prompt rather than
		// returning the launcher's.
		assertNotSame(ana, ac(Kelimeler.class, "9.5"));
	}
}
