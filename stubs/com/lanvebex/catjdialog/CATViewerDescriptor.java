/* Stand-in for the host portal's description of an open viewer. */
package com.lanvebex.catjdialog;

import java.util.ArrayList;
import java.util.List;

public class CATViewerDescriptor {
	private final String _viewerID;
	final List<String> _documents = new ArrayList<>();

	CATViewerDescriptor(String iViewerID) {
		_viewerID = iViewerID;
	}

	public String getViewerID() {
		return _viewerID;
	}
}
