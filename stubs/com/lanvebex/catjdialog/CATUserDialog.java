/*
 * Stand-in for the host portal's user dialog: loads the view <resource>.dialog beside the dialog's
 * class. "field=Type" makes that widget for the public field, "field.event=method" registers the
 * widget's callback, "create=method" the dialog's create callback, which the host fires.
 */
package com.lanvebex.catjdialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class CATUserDialog extends CATDialog {
	public CATUserDialog() {
	}

	public CATUserDialog(CATDialog iParent, String iName, String iResource) {
		super(iParent, iName);
		_resource = iResource;
		Properties view = new Properties();
		try (InputStream in = getClass().getResourceAsStream(iResource + ".dialog")) {
			if (in == null)
				throw new IllegalStateException("no view " + iResource + ".dialog beside " + getClass().getName());
			view.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		try {
			for (String key : view.stringPropertyNames())
				if (key.indexOf('.') < 0 && !key.equals("create"))
					getClass().getField(key).set(this, Class.forName("com.lanvebex.catjdialog." + view.getProperty(key))
							.getConstructor(CATDialog.class, String.class).newInstance(this, key));
			for (String key : view.stringPropertyNames()) {
				int dot = key.indexOf('.');
				CATCallbackSource source = dot < 0 ? this : (CATCallbackSource) getClass().getField(key.substring(0, dot)).get(this);
				if (dot > 0 || key.equals("create"))
					source.addCallback(new CATNotification(key.substring(dot + 1)), this, view.getProperty(key), null);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("view " + iResource + ".dialog: no " + e.getMessage(), e);
		}
	}
}
