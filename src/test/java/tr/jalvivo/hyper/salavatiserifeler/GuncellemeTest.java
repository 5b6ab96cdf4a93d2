package tr.jalvivo.hyper.salavatiserifeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class GuncellemeTest {
	private final Map<String, String> surumler = new ConcurrentHashMap<>();
	private HttpServer sunucu;
	private String hyperid;

	@Before
	public void sunucuyuBaslat() throws Exception {
		sunucu = VersionServer.start(80, surumler);
		hyperid = RuntimeEnvironment.getApplication().getString(R.string.app_hyperid);
	}

	@After
	public void sunucuyuDurdur() {
		sunucu.stop(0);
	}

	private AlertDialog ac(Class<? extends Activity> sinif, String surum) {
		surumler.put(hyperid, surum);
		Robolectric.buildActivity(sinif).setup();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void yeniSurumdeGuncellemeSorulurEvetMagazayiAcar() {
		AlertDialog pencere = ac(AnaEkran.class, "9.5");
		assertEquals("Güncelleme", shadowOf(pencere).getTitle());
		assertTrue(shadowOf(pencere).getMessage().toString().endsWith("Mevcut sürümünüz 1.0 Son Sürüm 9.5"));
		pencere.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=tr.jalvivo.hyper.salavatiserifeler", i.getDataString());
	}

	@Test
	public void ayniSurumdeVeSayiOlmayanCevaptaSorulmaz() {
		assertNull(ac(AnaEkran.class, "1.0"));
		assertNull(ac(AnaEkran.class, "<html>hata</html>"));
	}

	@Test
	public void cevrimdisiykenSorulmaz() {
		ConnectivityManager baglanti = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int tur : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(baglanti).setNetworkInfo(tur, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					tur, 0, false, NetworkInfo.State.DISCONNECTED));
		}
		assertNull(ac(AnaEkran.class, "9.5"));
	}

	@Test
	public void okuyucudaDaSorulur() {
		assertEquals("Güncelleme", shadowOf(ac(Kelimeler.class, "9.5")).getTitle());
	}
}
