/*
 * Tests the supported-types panel of the 3D viewer. The panel opens with the default types, each
 * edit is written to PPRNavigator.CATSettings at once, and a new panel reads the stored list back.
 * Finally, bt_Default brings back the defaults.
 */
package com.lanvebex;

import static org.junit.Assert.*;

import com.lanvebex.PPRNUI3DViewer.settings.controller.PPRCtrl3DViewerSettings;
import com.lanvebex.catjsystem.CATSession;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class ViewerTypesSettingsTest extends PluginTestCase {
	private static final String DEFAULTS = "table settings: | Supported Type\n  0: | wrl\n  1: | stl\n  2: | obj\n  3: | step\n";

	private static String rows(PPRCtrl3DViewerSettings panel) {
		return printed(panel.settings::show);
	}

	@Test
	public void typesAreSavedAtOnceAndReadBackWhenThePanelOpensAgain() throws Exception {
		PPRCtrl3DViewerSettings panel = created(new PPRCtrl3DViewerSettings(root, "types"));
		assertEquals(DEFAULTS, rows(panel));
		panel.qType.setText("a\"<&b");
		panel.tEdit.press();
		panel.settings.select(3, 0);
		panel.settings.chooseTool("bt_Delete");
		panel.settings.select(1);
		assertEquals("obj", panel.qType.getText());
		panel.qType.setText("iges");
		panel.tUpdate.press();
		String file = new String(Files.readAllBytes(Paths.get(CATSession.getCurrentSession().getEnv(), "PPRNavigator.CATSettings")));
		// Deleting rows 3 and 0 and renaming obj leaves stl, iges and a"<&b. In the properties
		// file = is escaped as \=, and the value's quote, < and & become XML entities.
		assertTrue(file, file.contains("\n3DViewerMTSettings=<?xml version\\=\"1.0\" encoding\\=\"UTF-8\"?><3DViewerMT><MimeType value\\=\"stl\"/>"
				+ "<MimeType value\\=\"iges\"/><MimeType value\\=\"a&quot;&lt;&amp;b\"/></3DViewerMT>\n"));

		PPRCtrl3DViewerSettings reopened = created(new PPRCtrl3DViewerSettings(root, "types"));
		String read = rows(reopened);
		assertEquals("table settings: | Supported Type\n  0: | stl\n  1: | iges\n  2: | a\"<&b\n", read);
		// With two rows selected, the update is expected to change nothing.
		reopened.settings.select(0, 1);
		reopened.qType.setText("x");
		reopened.tUpdate.press();
		assertEquals(read, rows(reopened));
		// After the defaults are restored, a newly opened panel is expected to show the four
		// default types again.
		reopened.settings.chooseTool("bt_Default");
		assertEquals(DEFAULTS, rows(created(new PPRCtrl3DViewerSettings(root, "types"))));
	}
}
