package com.lanvebex.PPRNUI3DViewer.settings.controller;

import com.lanvebex.PPRNBregistry.services.viewer.PPRViewerServices;
import com.lanvebex.PPRNUI3DViewer.settings.model.PPR3DViewerSettingsModel;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjsystem.CATSession;

/**
 * Controller of the panel of the types supported by the 3D viewer
 */
public class PPRCtrl3DViewerSettings extends PPRCtrlViewerSettings {

	public PPRCtrl3DViewerSettings(CATDialog parent, String name) {
		super(parent, name, "PPRCtrl3DViewerSettings");
	}

	public PPRCtrl3DViewerSettings() {
	}

	protected String getSettingsName() {
		return "3DViewerMTSettings";
	}

	protected String getSettingsTag() {
		return "3DViewerMT";
	}

	// The types of the host's 3D viewer
	protected String getDefaultSettings(CATSession session) {
		return PPR3DViewerSettingsModel.getXMLDatas(PPRViewerServices.getListOfSupported3DExtensions(session), getSettingsTag());
	}
}
