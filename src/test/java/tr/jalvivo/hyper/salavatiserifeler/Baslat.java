package tr.jalvivo.hyper.salavatiserifeler;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric is the app's host here. Opens the launcher screen and prints what it
 * shows. Run with mvn -B -q test -Dtest=Baslat
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {
	@Test
	public void baslat() throws InterruptedException {
		AnaEkran ekran = Robolectric.buildActivity(AnaEkran.class).setup().get();
		System.out.println("Ekran: " + ekran.getTitle());
		System.out.println("Başlık: " + ((TextView) ekran.findViewById(R.id.textView1)).getText());
		System.out.println("Düğme: " + ((Button) ekran.findViewById(R.id.btnFazilet)).getText());
		System.out.println("Düğme: " + ((Button) ekran.findViewById(R.id.btnOku)).getText());
		// the update check answers on a background thread: wait up to 5 s for its reply
		ShadowLooper ana = shadowOf(Looper.getMainLooper());
		// The loop stops as soon as something is queued on the main looper; after 100 rounds it
		// goes on anyway.
		for (int i = 0; i < 100 && ana.isIdle(); i++) {
			Thread.sleep(50);
		}
		// Runs the queued tasks, which is when an update dialog would be shown.
		ana.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog was shown in this run, for example when no reply came in time.
		if (dialog != null) {
			System.out.println("Pencere: " + shadowOf(dialog).getTitle());
			System.out.println(shadowOf(dialog).getMessage());
		}
	}
}
