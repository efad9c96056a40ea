/* Stand-in for the host portal's text field. */
package com.lanvebex.catjdialog;

public class CATTextField extends CATDialog {
	private String _text = "";

	public CATTextField(CATDialog iParent, String iName) {
		super(iParent, iName);
	}

	public String getText() {
		return _text;
	}

	public void setText(String iText) {
		_text = iText;
	}
}
