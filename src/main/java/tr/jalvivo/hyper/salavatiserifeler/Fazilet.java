/*
 * Shows the fazilet layout with a single Geri menu item (id 0). That item finishes this screen and
 * starts a new AnaEkran on top of the stack rather than simply going back.
 */
package tr.jalvivo.hyper.salavatiserifeler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class Fazilet extends Activity {
	private int mnGeri = Menu.NONE;	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fazilet);
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu m) {
		super.onCreateOptionsMenu(m);

		m.add(Menu.NONE, mnGeri, Menu.NONE, "Geri");

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if(item.getItemId() ==mnGeri){
			finish();
			Intent i = new Intent(this, AnaEkran.class);
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);

	}	

}
