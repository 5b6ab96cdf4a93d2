/*
 * Shows the static introduction layout with its own title, and offers one menu item, Geri, that
 * closes this screen and starts a fresh AnaEkran.
 */
package tr.jalvivo.hyper.salavatiserifeler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class Bilgi extends Activity {
	private int mnGeri = Menu.NONE;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bilgi);
		setTitle("Uygulama Tanıtımı");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu m) {
		super.onCreateOptionsMenu(m);

		m.add(Menu.NONE, mnGeri, Menu.NONE, "Geri");

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The only item id here is Menu.NONE (0); finishing before starting AnaEkran keeps this
		// screen off the back stack.
		if(item.getItemId() ==mnGeri){
			finish();
			Intent i = new Intent(this, AnaEkran.class);
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);

	}	
}
