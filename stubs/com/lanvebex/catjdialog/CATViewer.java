/* Stand-in for the host portal's viewer: records the viewers it opens and prints what they hold. */
package com.lanvebex.catjdialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class CATViewer extends CATDialog {
	// The open viewers
	final List<CATViewerDescriptor> _descriptors = new ArrayList<>();

	public CATViewer(CATDialog iParent, String iName) {
		super(iParent, iName);
	}

	void open(String iKind, String[] iUids, String[] iScripts) {
		CATViewerDescriptor descriptor = new CATViewerDescriptor(iKind + "Viewer" + (_descriptors.size() + 1));
		_descriptors.add(descriptor);
		add(descriptor, iUids);
		System.out.println("  scripts: " + (iScripts == null ? "none" : String.join(" ", iScripts)));
	}

	// Adds the non-null uids to the viewer
	void add(CATViewerDescriptor iViewer, String[] iUids) {
		Arrays.stream(iUids).filter(Objects::nonNull).forEach(iViewer._documents::add);
		System.out.println("viewer " + iViewer.getViewerID() + " holds " + iViewer._documents);
	}
}
