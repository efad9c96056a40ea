/* Stand-in for the host portal's URL convertor of the file adapters: a UID's id is a file path. */
package com.lanvebex.PPRNBbase.convertor;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

import java.io.File;
import java.util.Arrays;

public class FileURLConvertor implements ConvertorIF {
	public String[] convertTo(CATSession iSession, PortalUID[] iUids) {
		return Arrays.stream(iUids).map(uid -> new File(uid.getID()).toURI().toString()).toArray(String[]::new);
	}
}
