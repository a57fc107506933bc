package com.jalrorel.sdk.android;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The app config: key=value lines read from an asset, in UTF-8 or, with the UTF read mode off,
 * ISO-8859-1.
 */
public final class Strings {
	private static final Properties properties = new Properties();
	private static boolean utfReadMode = true;

	public static void reset() {
		properties.clear();
	}

	public static void setUTFReadMode(boolean utf) {
		utfReadMode = utf;
	}

	/** The last three arguments are unused: the only caller passes null. */
	public static void readFile(String name, Object unused1, Object unused2, Object unused3) throws IOException {
		try (InputStream in = HCApplication.getInstance().getAssets().open(name)) {
			properties.load(new InputStreamReader(in, utfReadMode ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1));
		}
	}

	public static String getProperty(String key) {
		return properties.getProperty(key);
	}

	public static boolean getProperty(String key, boolean defaultValue) {
		final String value = properties.getProperty(key);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	/**
	 * Names that the code hides as bytes are not decoded here: this always throws, and the caller
	 * goes on without the file.
	 */
	public static String utfBytes2String(byte[] bytes, boolean utf) {
		throw new UnsupportedOperationException("hidden name not decoded");
	}
}
