/*
 * Tests the 2D and 3D viewer widgets through their action methods and through notifications sent
 * on the session's hookup. The widgets print what their viewer holds, so most checks capture
 * standard output with printed and search it. The 3D tests also read the viewer's descriptors and
 * documents directly. onSendDocs is registered as a hookup callback to collect the document lists
 * that the 3D widget sends back.
 */
package com.lanvebex;

import static org.junit.Assert.*;

import com.lanvebex.PPRNBbase.notification.PPR2DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVRequestDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVSendDocsNotification;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionDescription;
import com.lanvebex.PPRNUI2DViewer.PPR2DViewerWidget;
import com.lanvebex.PPRNUI3DViewer.PPR3DViewerWidget;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjsystem.CATSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ViewerWidgetsTest extends PluginTestCase {
	/**
	 * Filled by onSendDocs, with one array for each answer notification received.
	 */
	private final List<String[]> sent = new ArrayList<>();

	/**
	 * Registered under its name onSendDocs, and it records the document IDs of each answer.
	 */
	public void onSendDocs(CATDialog dialog, CATNotification notification, Object data) {
		sent.add(((PPR3DVSendDocsNotification) notification).getDocumentsID());
	}

	private static void send(CATNotification notification) {
		CATHookup.getHookup(CATSession.getCurrentSession()).sendNotification(notification);
	}

	private static PPR3DVOpenDocsNotification open3D(String command, PortalUID uid) {
		PPR3DVOpenDocsNotification notification = new PPR3DVOpenDocsNotification();
		notification.setCommandID(command);
		notification.setDocumentsID(new PortalUID[] { uid });
		return notification;
	}

	@Test
	public void viewer2DOffersLoadForItsFormatsAndActivateForBookmarks() {
		ActionDescription[] actions = new PPR2DViewerWidget(root, "2DViewerWD").getSupportedActions();
		assertEquals("Load in viewer", actions[0].getLabel());
		assertTrue(Arrays.asList(actions[0].getMIMETypes()).contains("png"));
		// Input type 2 means the action takes one PortalUID, as ActionDescription states.
		assertEquals(2, actions[0].getInputType());
		assertEquals("activateBookmarkPerformed", actions[1].getMethodActionName());
		assertArrayEquals(new String[] { "wvb2d" }, actions[1].getMIMETypes());
	}

	@Test
	public void viewer2DOpensTheFirstDocumentWithItsNickname() throws Exception {
		PPR2DViewerWidget widget = new PPR2DViewerWidget(root, "2DViewerWD");
		PortalUID first = uid("LocalFile", file("plan.png", "x"), "png");
		PortalUID second = uid("LocalFile", file("other.png", "x"), "png");
		String out = printed(() -> widget.LoadInPerformed(new PortalUID[] { first, second }));
		// Only the first of the two UIDs is opened, with a Nickname taken from the file name
		// without its extension.
		assertTrue(out, out.contains("holds [" + first + "|Nickname=plan]"));
		assertFalse(out.contains("other"));

		// A UID that already carries a Nickname is held as given, without another one added.
		PortalUID named = uid("LocalFile", first.getID(), "png");
		named.addParameter("Nickname", "kept");
		out = printed(() -> widget.LoadInPerformed(named));
		assertTrue(out, out.contains("holds [" + named + "]"));
	}

	@Test
	public void viewer2DShowsAdapterAndAccessErrors() throws Exception {
		PPR2DViewerWidget widget = new PPR2DViewerWidget(root, "2DViewerWD");
		PortalUID vault = uid("Vault", file("a.png", "x"), "png");
		String out = printed(() -> widget.LoadInPerformed(vault));
		// The Vault adapter is expected not to be started, so the widget reports check_error with
		// the adapter name and loads nothing.
		assertTrue(out, out.contains("PPRNUI2DViewer.check_error [Vault]"));
		assertFalse(out.contains("holds"));

		PortalUID missing = uid("RemoteFile", temp.getRoot() + "/gone.png", "png");
		out = printed(() -> widget.LoadInPerformed(missing));
		// A missing file is reported as no_such_file, yet the UID is still held, and as a
		// RemoteFile it gets no Nickname.
		assertTrue(out, out.contains("no_such_file") && out.contains("holds [" + missing + "]"));
	}

	@Test
	public void viewer2DOpensWhatTheNotificationNames() throws Exception {
		new PPR2DViewerWidget(root, "2DViewerWD");
		PortalUID uid = uid("LocalFile", file("sent.gif", "x"), "gif");
		PPR2DVOpenDocsNotification notification = new PPR2DVOpenDocsNotification();
		// A notification without documents prints nothing.
		assertEquals("", printed(() -> send(notification)));
		notification.setDocumentsID(new PortalUID[] { uid });
		assertTrue(printed(() -> send(notification)).contains(uid + "|Nickname=sent"));
	}

	@Test
	public void viewer3DAddsOnlyOnceAViewerIsOpen() throws Exception {
		PPR3DViewerWidget widget = new PPR3DViewerWidget(root, "3DViewerWD");
		PortalUID part = uid("LocalFile", file("part.wrl", "x"), "wrl");
		assertEquals(2, widget.getSupportedActions().length);
		widget.AddInPerformed(new PortalUID[] { part });
		// Adding before any load leaves the viewer with no descriptors.
		assertNull(widget.viewer.getDescriptors3D());

		widget.LoadInPerformed(new PortalUID[] { part, null });
		widget.LoadInPerformed(new PortalUID[] { part });
		ActionDescription[] actions = widget.getSupportedActions();
		assertEquals("AddInPerformed", actions[2].getMethodActionName());
		// After a load, the widget offers a third action, AddInPerformed, which takes a
		// PortalUID[] (input type 20).
		assertEquals(20, actions[2].getInputType());
		widget.AddInPerformed(new PortalUID[] { uid("RemoteFile", part.getID(), "wrl") });
		// Three documents are expected, and the one at index 1 comes from the RemoteFile UID just
		// added.
		assertEquals(3, widget.viewer.getDocuments().length);
		assertTrue(widget.viewer.getDocuments()[1].startsWith("PortalUID:RemoteFile"));

		// A UID whose adapter is not started gives check_error when adding as well.
		String out = printed(() -> widget.AddInPerformed(new PortalUID[] { uid("Vault", part.getID(), "wrl") }));
		assertTrue(out, out.contains("PPRNUI3DViewer.check_error [Vault]"));
	}

	@Test
	public void viewer3DFollowsTheOpenAndAddNotifications() throws Exception {
		PPR3DViewerWidget widget = new PPR3DViewerWidget(root, "3DViewerWD");
		PortalUID part = uid("LocalFile", file("piece.stl", "x"), "stl");
		send(open3D("Other", part));
		send(open3D(PPR3DVOpenDocsNotification.ADD_DOC, part));
		// Commands other than OPEN_DOC, and ADD_DOC before anything is open, leave the viewer
		// empty.
		assertNull(widget.viewer.getDescriptors3D());
		send(open3D(PPR3DVOpenDocsNotification.OPEN_DOC, part));
		send(open3D(PPR3DVOpenDocsNotification.ADD_DOC, part));
		// After the open, the add keeps one descriptor and brings the documents to two.
		assertEquals(1, widget.viewer.getDescriptors3D().length);
		assertEquals(2, widget.viewer.getDocuments().length);
	}

	@Test
	public void viewer3DAnswersRequestsOnceSomethingIsLoaded() throws Exception {
		PPR3DViewerWidget widget = new PPR3DViewerWidget(root, "3DViewerWD");
		CATHookup.getHookup(CATSession.getCurrentSession()).addCallback(new PPR3DVSendDocsNotification(), this, "onSendDocs", null);
		// A request made before anything is loaded sends no answer.
		widget.onRequestDocs(null, new PPR3DVRequestDocsNotification(), null);
		assertTrue(sent.isEmpty());

		PortalUID part = uid("LocalFile", file("asked.obj", "x"), "obj");
		widget.LoadInPerformed(new PortalUID[] { part });
		send(new PPR3DVRequestDocsNotification());
		// Once a document is loaded, the request sent on the hookup gets an answer listing the UID
		// with its Nickname.
		assertTrue(sent.stream().anyMatch(documents -> Arrays.asList(documents).contains(part + "|Nickname=asked")));
	}

	@Test
	public void bookmarkLoadsItsUIDsAndRunsItsScriptsOnce() throws Exception {
		PPR3DViewerWidget widget = new PPR3DViewerWidget(root, "3DViewerWD");
		PortalUID part = uid("LocalFile", file("bm/part.wrl", "x"), "wrl");
		// The bookmark folder holds specifications.xml, which lists the UIDs to load, and
		// results.xml, whose VIEWPOINT and Annotations elements become scripts.
		file("bm/specifications.xml", "<BOOKMARKEDUIDS number=\"1\"><UID value=\"" + part + "\"/></BOOKMARKEDUIDS>");
		file("bm/results.xml", "<R><VIEWPOINT at=\"1\">v</VIEWPOINT><Annotations>a</Annotations></R>");
		String out = printed(() -> widget.activateBookmarkPerformed(uid("LocalFile", temp.getRoot() + "/bm", "wvb3d")));
		assertTrue(out, out.contains("holds [" + part + "|Nickname=part]"));
		// Each element is wrapped in an ACTION with its own target and archive, and its quotes are
		// escaped with a backslash.
		assertTrue(out, out.contains("scripts: <ACTION target=\\\"ENOVWebScriptableViewer\\\" archive=\\\"\\\"><VIEWPOINT at=\\\"1\\\">v</VIEWPOINT></ACTION> "
				+ "<ACTION target=\\\"ENOVWebAnnotationCmd\\\" archive=\\\"ENOVIAWebAnnotation\\\"><Annotations>a</Annotations></ACTION>"));
		// The scripts run once, so a later plain load prints none.
		assertTrue(printed(() -> widget.LoadInPerformed(part)).contains("scripts: none"));
	}
}
