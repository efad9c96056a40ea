/* Stand-in for the host portal's settings: repositories kept per env, saved as <env>/<repo>.CATSettings. */
package com.lanvebex.catjsystem;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CATSetting {
	private static final Map<String, Properties> REPOSITORIES = new HashMap<>();
	private final String _env;

	public CATSetting(String iEnv, boolean iCreate) {
		_env = iEnv;
	}

	private Path file(String iRepo) {
		return Paths.get(_env, iRepo + ".CATSettings");
	}

	// Every CATSetting of the same env shares the repository, read from its file on first use
	private Properties repository(String iRepo) {
		synchronized (REPOSITORIES) {
			return REPOSITORIES.computeIfAbsent(file(iRepo).toAbsolutePath().toString(), path -> {
				Properties settings = new Properties();
				if (Files.isRegularFile(file(iRepo))) {
					try (Reader in = Files.newBufferedReader(file(iRepo))) {
						settings.load(in);
					} catch (IOException e) {
						throw new UncheckedIOException(e);
					}
				}
				return settings;
			});
		}
	}

	public byte[] getXML(String iRepo, String iName, byte[] iDefault) {
		String xml = repository(iRepo).getProperty(iName);
		return xml == null ? iDefault : xml.getBytes(StandardCharsets.UTF_8);
	}

	public void setXML(String iRepo, String iName, byte[] iXML, int iFlags) {
		repository(iRepo).setProperty(iName, new String(iXML, StandardCharsets.UTF_8));
	}

	public void saveRepo(String iRepo) throws IOException {
		Files.createDirectories(file(iRepo).toAbsolutePath().getParent());
		try (Writer out = Files.newBufferedWriter(file(iRepo))) {
			repository(iRepo).store(out, iRepo);
		}
	}
}
