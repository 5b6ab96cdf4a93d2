package tr.jalvivo.hyper.salavatiserifeler;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KelimelerTest {
	private final Kelimeler okuyucu = Robolectric.buildActivity(Kelimeler.class).setup().get();

	private String esma() {
		return ((TextView) okuyucu.findViewById(R.id.esma)).getText().toString();
	}

	private void tikla(int id, int kez) {
		for (int i = 0; i < kez; i++) {
			okuyucu.findViewById(id).performClick();
		}
	}

	@Test
	public void sonrakiVeOncekiSatirlarArasindaGezer() {
		assertEquals("1. Allahümme salli alâ seyyidinâ Muhammed", esma());
		tikla(R.id.btnSonraki, 2);
		assertEquals("3. Allahümme salli ve sellim alâ seyyidinâ Muhammed", esma());
		tikla(R.id.btnOnceki, 1);
		assertEquals("2. Allahümme salli alâ seyyidinâ Muhammedin ve alâ âli seyyidinâ Muhammed", esma());
	}

	@Test
	public void ilkVeSonSatirdaKalir() {
		// Going back from the first line keeps it at 1 rather than wrapping.
		tikla(R.id.btnOnceki, 1);
		assertEquals(1, okuyucu.getSatir());
		assertEquals("1. ", esma().substring(0, 3));
		tikla(R.id.btnSonraki, 110);
		assertEquals(105, okuyucu.getSatir());
		assertEquals("105. Es-salâtu ve's-selâmu aleyke yâ Mutahhar", esma());
	}
}
