/* Stand-in for the host portal's 3D viewer. */
package com.lanvebex.catjdialog;

public class CAT3DViewer extends CATViewer {
	public CAT3DViewer(CATDialog iParent, String iName) {
		super(iParent, iName);
	}

	public void openInNew3DViewerAndExecuteScripts(String[] iUids, String[] iScripts) {
		open("3D", iUids, iScripts);
	}

	public void addInViewer(String[] iUids, String iViewerID) {
		for (CATViewerDescriptor descriptor : _descriptors)
			if (descriptor.getViewerID().equals(iViewerID))
				add(descriptor, iUids);
	}

	// null while no viewer is open
	public CATViewerDescriptor[] getDescriptors3D() {
		return _descriptors.isEmpty() ? null : _descriptors.toArray(new CATViewerDescriptor[0]);
	}

	// The documents of the open viewers, null while there are none
	public String[] getDocuments() {
		String[] documents = _descriptors.stream().flatMap(descriptor -> descriptor._documents.stream()).toArray(String[]::new);
		return documents.length == 0 ? null : documents;
	}
}
