/*
 * Makes one blocking HttpURLConnection request per call and reads the whole body into memory
 * before any callback runs. The tag is handed back unchanged, so one listener can serve several
 * requests. No request is queued, limited or cancelled, so each call keeps its own thread alive
 * until the server answers or the request fails.
 */
package galvonex.V20;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes each request on a thread of its own and calls the listener back on the activity's UI
 * thread: onResponse with the body when the server answers, onErrorResponse when the request fails.
 */
public class RequestNetwork {
	
	public interface RequestListener {
		public void onResponse(String _tag, String _response);
		public void onErrorResponse(String _tag, String _message);
	}
	
	/**
	 * Used only to post callbacks, and kept for as long as this object or any of its threads is
	 * alive.
	 */
	private Activity activity;
	
	public RequestNetwork(Activity _activity) {
		activity = _activity;
	}
	
	public void startRequestNetwork(final String _method, final String _url, final String _tag, final RequestListener _listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection _connection = null;
				try {
					_connection = (HttpURLConnection) new URL(_url).openConnection();
					_connection.setRequestMethod(_method);
					// A status of 400 or more is an answer too: its body comes from the error stream.
					InputStream _in = _connection.getResponseCode() < 400 ? _connection.getInputStream() : _connection.getErrorStream();
					ByteArrayOutputStream _body = new ByteArrayOutputStream();
					if (_in != null) {
						// Copies in 8 KB chunks until read returns -1, and a null error stream
						// leaves the body empty, so onResponse then gets an empty string.
						byte[] _buffer = new byte[8192];
						int _count;
						while ((_count = _in.read(_buffer)) != -1) {
							_body.write(_buffer, 0, _count);
						}
						_in.close();
					}
					// Always decodes as UTF-8, whatever charset the response declares.
					final String _response = _body.toString("UTF-8");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onResponse(_tag, _response);
						}
					});
				}
				catch (final Exception _e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// String.valueOf turns a null exception message into the text "null",
							// so the listener never receives null.
							_listener.onErrorResponse(_tag, String.valueOf(_e.getMessage()));
						}
					});
				}
				finally {
					// Runs on success and on failure. The connection is null only when building
					// the URL or opening it threw.
					if (_connection != null) {
						_connection.disconnect();
					}
				}
			}
		}).start();
	}
}
