/*
 * Networking helpers; of these, the screens call only versionCheck. It sends an HTTP GET to the
 * version server with the app's id in the m query parameter and returns the whole reply body as
 * one string. The call blocks until the reply is read, so callers run it on a background thread
 * and parse the returned text themselves.
 */
package tr.jalvivo.hyper.salavatiserifeler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Metodlar {
	
	ConnectivityManager connectivity = null;
	
	boolean chkConnectionStatus() {
		ConnectivityManager connMgr = getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		
		if(wifi.isAvailable())	return true;
		else return mobile.isAvailable();
	}
	
	public boolean connectionCheck() {
	     ConnectivityManager conMgr = getSystemService (Context.CONNECTIVITY_SERVICE);
	     if (conMgr.getActiveNetworkInfo() != null
	             && conMgr.getActiveNetworkInfo().isAvailable()
	             && conMgr.getActiveNetworkInfo().isConnected()) {
	         return true;
	     }
	     else return false;
	} 

	private ConnectivityManager getSystemService(String connectivityService) {
		return null;
	}

	public boolean isConn() {
		connectivity = getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isConnected())
			return true;
		else
			return false;		
	}	
	
	public boolean isInternetOn (){
		
		 ConnectivityManager connec = getSystemService(Context.CONNECTIVITY_SERVICE);
		  
		 if(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED ||
		   connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING ||
		   connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING ||
		   connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED) {

		    return true;

		   }else if(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED ||
		     connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED) {
		 
		  return false;
		 }
		  return false;
		 }	
	
	/**
	 * Reads the body line by line and joins the lines without separators, so a reply of "1.3"
	 * followed by a newline comes back as "1.3". On an IOException the stack trace is printed and
	 * the empty string set at the start is returned.
	 */
	public String versionCheck(String mobilno ){
		
		String html = "";
		// A new client is created per call, so no connections are shared between checks.
		HttpClient client = new DefaultHttpClient ();		
		try {
			// mobilno is appended as given, without URL encoding, so callers must pass an id that
			// is already valid inside a query string.
			HttpGet request = new HttpGet("http://www.sample-studio.example/net/ver.asp?m="+mobilno);
			HttpResponse response = client.execute(request);
			InputStream in = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder str = new StringBuilder();
			String line = null;
			while((line = reader.readLine()) != null){
			str.append(line);
			}
			in.close();
			html = str.toString();
			} catch (IOException e) {
			e.printStackTrace();
			} finally {
			// also closes the response stream when reading it failed
			client.getConnectionManager().shutdown();
			}
		return html;
	}

}
