/* Stand-in for the host portal's settings files: the file at the path, else the classpath resource. */
package com.lanvebex.PPRNBbase.resource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.File;
import java.util.Properties;

public class JExtProperties extends Properties {
	public JExtProperties(String iPath, Properties iDefaults) throws IOException {
		super(iDefaults);
		try (InputStream in = new File(iPath).isFile() ? new FileInputStream(iPath)
				: JExtProperties.class.getClassLoader().getResourceAsStream(iPath)) {
			if (in == null)
				throw new FileNotFoundException(iPath);
			load(in);
		}
	}
}
