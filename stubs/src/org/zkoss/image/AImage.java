package org.zkoss.image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the web framework's image: reads the bytes at a URL.
 */
public class AImage implements Image {
	private final byte[] _data;

	public AImage(URL url) throws IOException {
		InputStream in = url.openStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			_data = out.toByteArray();
		} finally {
			in.close();
		}
	}

	public byte[] getByteData() {
		return _data;
	}
}
