/*
 * Sends one text request per HTTP connection to a fixed URL and reads back one reply line.
 * request() posts the string and opens the reply stream into the shared field in, response() reads
 * from it, and closeResponse() closes it, so the three must run in that order; send() chains them.
 */
package obvalin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

public class Stream {
	
	URL url = null;
	/**
	 * Reply stream set by request(); it stays null until then, so response() and closeResponse()
	 * need request() to run first.
	 */
	BufferedInputStream in;

	public Stream() throws UnknownHostException, IOException {
		url = new URL(Server.Servlet.getURLRoot()+"PCRServer");
	}
	public Stream(String sUrl) throws UnknownHostException, IOException {
		url = new URL(sUrl);
	}
	
	public void close() throws IOException {
	}

	public String send(String s) throws MalformedURLException, IOException {
		String reply;
		request(s);
		try {
			reply = response();
		} finally {
			closeResponse();
		}
		return reply;
	}
	
	public void request(String s) throws UnsupportedEncodingException, IOException {
		URLConnection urlconnection;
		BufferedOutputStream buffer;
		
		if (Utils.getClientDebugLevel().intValue() == 1)
			Utils.debug("Client: --> "+s);
		urlconnection = url.openConnection();
		urlconnection.setDoInput(true);
		urlconnection.setDoOutput(true);
		urlconnection.setUseCaches(false);
		urlconnection.setConnectTimeout(10000);
		urlconnection.setRequestProperty("Content-Type", "application/application/octet-stream");
		urlconnection.setRequestProperty("From",Server.Servlet.getConnectionID());
		String id = obvalin.Client.siteID.getSiteID(); 
		// The session cookie is only sent when the site ID differs from "ERR".
		if (!id.equals("ERR")) urlconnection.setRequestProperty("Cookie","PCRAnyWhere="+id);	
		buffer = new BufferedOutputStream(urlconnection.getOutputStream());
		try {
			buffer.write(s.getBytes("ISO-8859-15"));
			buffer.flush();
		} finally {
			buffer.close();
		}
		in = new BufferedInputStream(urlconnection.getInputStream());
	}
	
	public BufferedInputStream getInputStream() {
		return in;
	}
	
	public String response() throws IOException {
		
		int c;
		byte buffer[] = new byte [65536];
		String r = "";
		boolean reading=false;
		// Lines prefixed with "DEBUG" are server debug output; keep reading until a real reply line
		while (!reading) {
			int i;
			for (i=0;i<65536;i++) {
				c = in.read();
				// A line ends at byte 10 or at end of stream. If the stream ends before any byte
				// is read, r is empty and is returned as the reply. A line longer than 65536 bytes
				// is cut there, and its rest is read as the next line.
				if ((c==-1) || (c==10)) {
					break;
				} else buffer[i] = (byte) c;
			}
			r = new String(buffer,0,i,"ISO-8859-15");
			if (r.startsWith("DEBUG")) {
				Utils.debug("Server: "+r.substring(5));
			} 
			else reading=true;
		}
		if (Utils.getClientDebugLevel().intValue() == 1)
			Utils.debug("Client: <-- "+r);
		return r;
		
	}
	
	public void closeResponse() throws IOException {
		in.close();
	}
	
}
