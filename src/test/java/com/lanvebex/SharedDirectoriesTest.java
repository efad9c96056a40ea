/*
 * Tests the shared-directories feature. It covers the file tree built from 3DExplorerSettings XML,
 * the UID table that turns paths into rows, and the settings dialog whose edits are saved to the
 * PPRNavigator settings. Each test compares what the code stored, returned or printed with the
 * exact expected text.
 */
package com.lanvebex;

import static org.junit.Assert.*;

import com.lanvebex.PPRNUI3DViewer.adapter.ActionAdpaterPPR3DV;
import com.lanvebex.PPRNUI3DViewer.controller.model.LocalFileTreeModel;
import com.lanvebex.PPRNUI3DViewer.controller.model.PortalUIDModel;
import com.lanvebex.PPRNUI3DViewer.controller.settings.PPR3DExplorerSettings;
import com.lanvebex.PPRNUI3DViewer.controller.settings.model.PPR3DExplorerSettingsModel;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATSetting;
import com.lanvebex.catjsystem.CATXMLNode;

import java.io.File;
import java.io.StringReader;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SharedDirectoriesTest extends PluginTestCase {
	private static CATXMLNode xml(String text) {
		return CATXMLNode.createNode(new StringReader(text));
	}

	/**
	 * Reads the 3DExplorerSettings entry of PPRNavigator from the session environment, which
	 * PluginTestCase points at the temporary folder, and gives null when getXML returns none.
	 */
	private static String stored() {
		byte[] xml = new CATSetting(CATSession.getCurrentSession().getEnv(), true).getXML("PPRNavigator", "3DExplorerSettings", null);
		return xml == null ? null : new String(xml);
	}

	@Test
	public void treeShowsTheSharedDirectoriesTheirFilesAndMenus() throws Exception {
		String pdf = file("shared/doc.pdf", "x");
		new File(temp.getRoot(), "shared/sub").mkdir();
		String shared = new File(pdf).getParent();
		LocalFileTreeModel tree = new LocalFileTreeModel(xml("<?xml version=\"1.0\"?><3DExplorerSettings><Sharing Path=\"" + shared
				+ "\"/></3DExplorerSettings>"));
		tree.setContextualMenuModel(new ActionMenuModel(CATSession.getCurrentSession(), new ActionAdpaterPPR3DV()));
		assertEquals(List.of(shared), Collections.list(tree.getChildren(tree.getRoot())));
		assertEquals("ShComp", tree.getIcon(tree.getRoot()));
		List<Object> children = Collections.list(tree.getChildren(shared));
		// Directory listing order is not fixed, so the children are sorted before comparing.
		Collections.sort((List) children);
		assertEquals(List.of(pdf, shared + "/sub"), children);
		assertEquals("PUFile", tree.getIcon(pdf));
		assertEquals("PUFolder", tree.getIcon(shared + "/sub"));
		assertEquals("doc.pdf", tree.getLabel(pdf));
		assertTrue(tree.hasChildren(shared) && !tree.hasChildren(pdf));

		CATMenuModel menu = tree.getContextualMenu(pdf);
		assertEquals(List.of("PPR3DVExternalViewer"), Collections.list(menu.getItems(null, null)));
		assertEquals("Open in external viewer", menu.getItemLabel("PPR3DVExternalViewer", null));
		// A folder gets an empty contextual menu, while the file offers the external viewer
		// action.
		assertFalse(tree.getContextualMenu(shared + "/sub").getItems(null, null).hasMoreElements());
	}

	@Test
	public void filesBecomeRemoteFileUIDs() throws Exception {
		String text = file("in/a.txt", "x");
		new File(temp.getRoot(), "in/sub").mkdir();
		PortalUIDModel model = new PortalUIDModel();
		model.addData(new File(text).getParent());
		model.addData(text);
		model.addData(temp.getRoot() + "/missing");
		// The nonexistent path adds no row, so the folder and the file give two rows. The file, in
		// row 1, becomes a RemoteFile UID whose type is its extension txt.
		assertEquals(2, model.getRowCount());
		assertEquals("PortalUID:RemoteFile|default|" + text + "|txt", model.getCell(1, 0));
	}

	@Test
	public void explorerSettingsAddModifyDeleteSaveAndUndo() {
		PPR3DExplorerSettings dialog = created(new PPR3DExplorerSettings(root, "explorer"));
		// The empty path is expected to add nothing, so only the four rows /a to /d are saved.
		for (String path : new String[] { "/a", "", "/b", "/c", "/d" }) {
			dialog.qPath.setText(path);
			dialog.tEdit.press();
		}
		dialog.settings.chooseTool("bt_Save");
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><3DExplorerSettings><Sharing Path=\"/a\"/><Sharing Path=\"/b\"/>"
				+ "<Sharing Path=\"/c\"/><Sharing Path=\"/d\"/></3DExplorerSettings>", stored());

		// Selecting row 1 loads /b into the field. The empty update is expected to leave the row
		// as it is, and the later update's &, quote and < appear as XML entities once saved.
		dialog.settings.select(1);
		assertEquals("/b", dialog.qPath.getText());
		dialog.qPath.setText("");
		dialog.tUpdate.press();
		dialog.qPath.setText("/b&\"<x");
		dialog.tUpdate.press();
		// Deleting with nothing selected changes nothing. Deleting rows 3 and 0 leaves /b&"<x and
		// /c and clears the selection, so the last update press has no row to change.
		dialog.settings.select();
		dialog.settings.chooseTool("bt_Delete");
		dialog.settings.select(0);
		dialog.settings.select(3, 0);
		dialog.settings.chooseTool("bt_Delete");
		assertNull(dialog.settings.getAllRowSelected());
		dialog.tUpdate.press();
		dialog.settings.chooseTool("bt_Save");
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><3DExplorerSettings><Sharing Path=\"/b&amp;&quot;&lt;x\"/>"
				+ "<Sharing Path=\"/c\"/></3DExplorerSettings>", stored());

		// A reopened dialog reads the saved rows back. Undo is expected to drop the added /e, and
		// the later delete and update leave the two saved rows that the printed table shows.
		PPR3DExplorerSettings reopened = created(new PPR3DExplorerSettings(root, "explorer"));
		reopened.qPath.setText("/e");
		reopened.tEdit.press();
		reopened.settings.select(2);
		String rows = printed(() -> {
			reopened.settings.chooseTool("bt_Undo");
			reopened.settings.chooseTool("bt_Delete");
			reopened.tUpdate.press();
		});
		assertEquals("table settings: | Path\n  0: | /b&\"<x\n  1: | /c\n", rows);
	}
}
