/* Stand-in for the host portal's viewer services: the formats of its viewers. */
package com.lanvebex.PPRNBregistry.services.viewer;

import com.lanvebex.catjsystem.CATSession;

import java.util.List;
import java.util.Vector;

public class PPRViewerServices {
	public static Vector getListOfSupported2DExtensions(CATSession iSession) {
		return new Vector<>(List.of("tif", "gif", "png", "jpg", "cgm"));
	}

	public static Vector getListOfSupported3DExtensions(CATSession iSession) {
		return new Vector<>(List.of("wrl", "stl", "obj", "step"));
	}
}
