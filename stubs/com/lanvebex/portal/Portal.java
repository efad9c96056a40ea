/*
 * Stand-in for the host portal: the example that loads the plug-in and plays the host's part. It
 * creates the plug-in's widgets, adapters and settings dialogs, then reads one command a line from
 * standard input and prints what comes back.
 */
package com.lanvebex.portal;

import com.lanvebex.PPRNBbase.notification.PPR2DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVRequestDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVSendDocsNotification;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRep;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionDescription;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.PPRNBregistry.dialog.PPRWidgetDialog;
import com.lanvebex.PPRNUI2DViewer.PPR2DViewerWidget;
import com.lanvebex.PPRNUI3DViewer.PPR3DViewerWidget;
import com.lanvebex.PPRNUI3DViewer.adapter.ActionAdpaterPPR3DV;
import com.lanvebex.PPRNUI3DViewer.adapter.ActionControlerPPR3DV;
import com.lanvebex.PPRNUI3DViewer.controller.model.LocalFileTreeModel;
import com.lanvebex.PPRNUI3DViewer.controller.model.PortalUIDModel;
import com.lanvebex.PPRNUI3DViewer.controller.settings.PPR3DExplorerSettings;
import com.lanvebex.PPRNUI3DViewer.settings.controller.PPRCtrl3DViewerSettings;
import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTable;
import com.lanvebex.catjdialog.CATTextField;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATSetting;
import com.lanvebex.catjsystem.CATXMLNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

public class Portal {
	private static final String USAGE = "usage: uids PATH | tree [NODE] | menu NODE | actions UID... | do WIDGET METHOD UID... | open UID"
			+ " | send open2d|open3d|add3d|request3d UID... | explorer|types set FIELD TEXT|press BUTTON|select ROW...|tool COMMAND|show";
	// The setting that each settings dialog stores
	private static final Map<String, String> SETTINGS = Map.of("explorer", "3DExplorerSettings", "types", "3DViewerMTSettings");

	private final CATSession _session = CATSession.getCurrentSession();
	private final CATFrame _root = new CATFrame(null, "Portal");
	private final List<PPRWidgetDialog> _widgets = List.of(new PPR2DViewerWidget(_root, "2DViewerWD"),
			new PPR3DViewerWidget(_root, "3DViewerWD"));
	private final ActionAdpaterPPR3DV _adapter = new ActionAdpaterPPR3DV();
	private final ActionControlerPPR3DV _controller = new ActionControlerPPR3DV();
	private final Map<String, CATUserDialog> _dialogs = Map.of("explorer", new PPR3DExplorerSettings(_root, "explorer"),
			"types", new PPRCtrl3DViewerSettings(_root, "types"));

	public Portal() {
		_dialogs.values().forEach(dialog -> dialog.sendNotification(new CATNotification("create")));
		CATHookup.getHookup(_session).addCallback(new PPR3DVSendDocsNotification(), this, "onSendDocs", null);
	}

	public void onSendDocs(CATDialog iDialog, CATNotification iNotification, Object iData) {
		System.out.println("documents sent: " + String.join(" ", ((PPR3DVSendDocsNotification) iNotification).getDocumentsID()));
	}

	public static void main(String[] args) throws IOException {
		Portal portal = new Portal();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank())
				continue;
			System.out.println("> " + line.trim());
			try {
				if (!portal.run(line.trim().split("\\s+")))
					System.out.println(USAGE);
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage() + ". " + USAGE);
			} catch (RuntimeException e) {
				System.out.println("failed: " + e);
			}
		}
	}

	// false for an unknown command or bad arguments
	boolean run(String[] iWords) {
		String command = iWords[0];
		String text = String.join(" ", Arrays.copyOfRange(iWords, 1, iWords.length));
		if (command.equals("uids") && iWords.length > 1) {
			PortalUIDModel model = new PortalUIDModel();
			new CATTable(_root, "uids").setModel(model);
			model.addData(text);
			if (model.getRowCount() == 0)
				System.out.println("no UIDs");
		} else if (command.equals("tree")) {
			LocalFileTreeModel tree = tree();
			for (Enumeration children = tree.getChildren(iWords.length > 1 ? text : tree.getRoot()); children.hasMoreElements();) {
				Object node = children.nextElement();
				System.out.println(tree.getLabel(node) + " [" + tree.getIcon(node) + "] " + node + (tree.hasChildren(node) ? " +" : ""));
			}
		} else if (command.equals("menu") && iWords.length > 1) {
			CATMenuModel menu = tree().getContextualMenu(text);
			if (menu == null)
				System.out.println("no menu");
			else
				for (Object item : Collections.list(menu.getItems(null, null)))
					System.out.println(item + " \"" + menu.getItemLabel((String) item, null) + "\" " + menu.getItemIcon((String) item, null));
		} else if (command.equals("actions")) {
			return actions(uids(iWords, 1));
		} else if (command.equals("do") && iWords.length > 3) {
			return perform(iWords[1], iWords[2], uids(iWords, 3));
		} else if (command.equals("open") && iWords.length == 2) {
			PortalUID[] uids = uids(iWords, 1);
			if (uids == null)
				return false;
			System.out.println(_controller.getActionController(_session, "ActionControlerPPR3DV", "PPR3DVExternalViewer", uids));
		} else if (command.equals("send") && iWords.length > 1) {
			PortalUID[] uids = iWords.length == 2 ? null : uids(iWords, 2);
			return (iWords.length == 2 || uids != null) && send(iWords[1], uids);
		} else if (_dialogs.containsKey(command) && iWords.length > 1) {
			return gesture(command, iWords);
		} else {
			return false;
		}
		return true;
	}

	// The UIDs from that word on, null when one is not a UID
	private PortalUID[] uids(String[] iWords, int iFrom) {
		PortalUID[] uids = Arrays.stream(iWords, iFrom, iWords.length).map(PortalUID::getPortalUID).toArray(PortalUID[]::new);
		return uids.length == 0 || Arrays.asList(uids).contains(null) ? null : uids;
	}

	// The shared-directories tree of the saved explorer settings, with its contextual menus
	private LocalFileTreeModel tree() {
		byte[] xml = new CATSetting(_session.getEnv(), true).getXML("PPRNavigator", "3DExplorerSettings", null);
		LocalFileTreeModel tree = new LocalFileTreeModel(xml == null ? null : CATXMLNode.createNode(new StringReader(new String(xml))));
		tree.setContextualMenuModel(new ActionMenuModel(_session, _adapter));
		return tree;
	}

	private boolean actions(PortalUID[] iUids) {
		if (iUids == null)
			return false;
		for (PPRWidgetDialog widget : _widgets)
			for (ActionDescription action : widget.getSupportedActions())
				if (Arrays.stream(iUids).allMatch(uid -> Arrays.stream(action.getMIMETypes()).anyMatch(uid.getExtension()::equalsIgnoreCase)))
					System.out.println(widget.getCtrlName() + ": \"" + action.getLabel() + "\" " + action.getMethodActionName()
							+ " (input " + action.getInputType() + ") " + action.getIcon());
		for (ActionRep action : _adapter.getActionsOn(_session, iUids).getActionReps())
			System.out.println("ActionAdpaterPPR3DV: " + action.getID() + " \"" + action.getLabel() + "\" " + action.getIcon());
		return true;
	}

	// Calls the widget's action method with one UID or an array, as the action's input type says
	private boolean perform(String iWidget, String iMethod, PortalUID[] iUids) {
		for (PPRWidgetDialog widget : _widgets)
			for (ActionDescription action : widget.getCtrlName().equals(iWidget) && iUids != null ? widget.getSupportedActions() : new ActionDescription[0])
				if (action.getMethodActionName().equals(iMethod)) {
					boolean one = action.getInputType() == 2;
					CATCallbackSource.invoke(widget, iMethod, new Class<?>[] { one ? PortalUID.class : PortalUID[].class }, one ? iUids[0] : iUids);
					return true;
				}
		return false;
	}

	private boolean send(String iKind, PortalUID[] iUids) {
		CATNotification notification;
		if (iKind.equals("open2d")) {
			notification = new PPR2DVOpenDocsNotification();
			((PPR2DVOpenDocsNotification) notification).setDocumentsID(iUids);
		} else if (iKind.equals("open3d") || iKind.equals("add3d")) {
			notification = new PPR3DVOpenDocsNotification();
			((PPR3DVOpenDocsNotification) notification).setDocumentsID(iUids);
			((PPR3DVOpenDocsNotification) notification).setCommandID(iKind.equals("open3d") ? PPR3DVOpenDocsNotification.OPEN_DOC
					: PPR3DVOpenDocsNotification.ADD_DOC);
		} else if (iKind.equals("request3d")) {
			notification = new PPR3DVRequestDocsNotification();
		} else {
			return false;
		}
		CATHookup.getHookup(_session).sendNotification(notification);
		return true;
	}

	// The host's gestures on a settings dialog
	private boolean gesture(String iDialog, String[] iWords) {
		CATUserDialog dialog = _dialogs.get(iDialog);
		CATTable table = (CATTable) field(dialog, "settings");
		if (iWords[1].equals("set") && iWords.length > 2) {
			((CATTextField) field(dialog, iWords[2])).setText(String.join(" ", Arrays.copyOfRange(iWords, 3, iWords.length)));
		} else if (iWords[1].equals("press") && iWords.length == 3) {
			((CATButton) field(dialog, iWords[2])).press();
		} else if (iWords[1].equals("select")) {
			table.select(Arrays.stream(iWords, 2, iWords.length).mapToInt(Integer::parseInt).toArray());
		} else if (iWords[1].equals("tool") && iWords.length == 3) {
			table.chooseTool(iWords[2]);
		} else if (iWords[1].equals("show")) {
			table.show();
			byte[] stored = new CATSetting(_session.getEnv(), true).getXML("PPRNavigator", SETTINGS.get(iDialog), null);
			System.out.println("stored " + SETTINGS.get(iDialog) + ": " + (stored == null ? "nothing" : new String(stored)));
		} else {
			return false;
		}
		return true;
	}

	private static Object field(CATDialog iDialog, String iName) {
		try {
			return iDialog.getClass().getField(iName).get(iDialog);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no field " + iName);
		}
	}
}
