package org.zkoss.image;

/**
 * Stand-in for the web framework's image type.
 */
public interface Image {
	/** @return the image's bytes */
	public byte[] getByteData();
}
