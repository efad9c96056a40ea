/*
 * Base class for the plug-in tests. Before each test it points the portal.env system property at a
 * new folder inside a per-test temporary folder, and after each test it clears portal.adapters.
 * Subclasses build dialogs under the shared root frame and fire their create notification with
 * created. They capture standard output with printed and write fixture files under the temporary
 * root with file.
 */
package com.lanvebex;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATUserDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** The plug-in's classes joined as the host joins them, with the settings in a temporary folder. */
public abstract class PluginTestCase {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	protected final CATFrame root = new CATFrame(null, "Portal");

	@Before
	public void useTemporarySettings() throws IOException {
		// Each test gets its own settings directory, so settings saved by one test are not read by
		// another.
		System.setProperty("portal.env", temp.newFolder().getPath());
	}

	@After
	public void startDefaultAdapters() {
		System.clearProperty("portal.adapters");
	}

	/** The dialog after the host fired its create callback. */
	protected static <D extends CATUserDialog> D created(D dialog) {
		dialog.sendNotification(new CATNotification("create"));
		return dialog;
	}

	/** What the action prints. */
	protected static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			// Output is restored in finally, so a failing action does not leave System.out
			// redirected for later tests.
			System.setOut(out);
		}
		return bytes.toString();
	}

	protected String file(String name, String text) throws IOException {
		File file = new File(temp.getRoot(), name);
		// Missing parent folders are created first, so names such as shared/doc.pdf can be written
		// directly.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	protected static PortalUID uid(String adapter, String path, String type) {
		return PortalUID.getPortalUID(adapter, "default", path, type);
	}
}
