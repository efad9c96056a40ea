/* Stand-in for the host portal's bookmark: specifications.xml, results.xml and description.txt of its folder. */
package com.lanvebex.enovcollaborativeworkspace.enovcwswec.wec;

import com.lanvebex.catjsystem.CATSession;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class WEC {
	private final String _name, _type, _description;
	private final byte[] _specifications, _results;

	WEC(Path iFolder, String iType) throws IOException {
		_name = iFolder.getFileName().toString();
		_type = iType;
		_specifications = Files.readAllBytes(iFolder.resolve("specifications.xml"));
		_results = Files.readAllBytes(iFolder.resolve("results.xml"));
		Path description = iFolder.resolve("description.txt");
		_description = Files.isRegularFile(description) ? Files.readString(description) : "";
	}

	public String getName() {
		return _name;
	}

	public String getType() {
		return _type;
	}

	public String getDescription() {
		return _description;
	}

	public byte[] getSpecifications(CATSession iSession) {
		return _specifications;
	}

	public byte[] getResults(CATSession iSession) {
		return _results;
	}
}
