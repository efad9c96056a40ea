/* Stand-in for the host portal's message catalogs: <catalog>.CATNls properties on the classpath. */
package com.lanvebex.catjsystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CATMessageCatalog {
	private final Map<String, Properties> catalogs = new HashMap<>();

	// The key's text, else the key itself
	public synchronized String get(String iCatalog, String iKey) {
		return catalogs.computeIfAbsent(iCatalog, name -> {
			Properties texts = new Properties();
			try (InputStream in = CATMessageCatalog.class.getClassLoader().getResourceAsStream(name + ".CATNls")) {
				if (in != null)
					texts.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return texts;
		}).getProperty(iKey, iKey);
	}
}
