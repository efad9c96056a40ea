/*
 * Stand-in for the host portal's XML element. A small parser of its own: element names may begin
 * with a digit (<3DExplorerSettings>), which the JDK's parsers refuse.
 */
package com.lanvebex.catjsystem.catjsyxmlapp;

import com.lanvebex.catjsystem.CATXMLNode;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CATXmlDefaultNode extends CATXMLNode {
	// A declaration or comment, else a start, end or empty element tag
	private static final Pattern TAG = Pattern.compile(
			"<\\?.*?\\?>|<!--.*?-->|<(/?)([^\\s/<>=\"']+)((?:\\s+[^\\s/<>=]+\\s*=\\s*(?:\"[^\"<]*\"|'[^'<]*'))*)\\s*(/?)>",
			Pattern.DOTALL);
	private static final Pattern ATTRIBUTE = Pattern.compile("([^\\s=]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");

	private final String _name;
	private final Map<String, String> _attributes = new HashMap<>();
	private final Vector<CATXmlDefaultNode> _children = new Vector<>();

	private CATXmlDefaultNode(String iName) {
		_name = iName;
	}

	public static CATXmlDefaultNode parse(String iText) {
		Deque<CATXmlDefaultNode> open = new ArrayDeque<>();
		CATXmlDefaultNode root = null;
		Matcher tag = TAG.matcher(iText);
		int end = 0;
		while (tag.find()) {
			if (iText.substring(end, tag.start()).indexOf('<') >= 0)
				return null;
			end = tag.end();
			if (tag.group(2) == null)
				continue;
			if (!tag.group(1).isEmpty()) {
				if (open.isEmpty() || !open.pop()._name.equals(tag.group(2)) || !tag.group(3).isEmpty() || !tag.group(4).isEmpty())
					return null;
				continue;
			}
			if (root != null && open.isEmpty())
				return null;
			CATXmlDefaultNode node = new CATXmlDefaultNode(tag.group(2));
			Matcher attribute = ATTRIBUTE.matcher(tag.group(3));
			while (attribute.find())
				node._attributes.put(attribute.group(1), decode(attribute.group(2) != null ? attribute.group(2) : attribute.group(3)));
			if (open.isEmpty())
				root = node;
			else
				open.peek()._children.add(node);
			if (tag.group(4).isEmpty())
				open.push(node);
		}
		return (root == null || !open.isEmpty() || iText.indexOf('<', end) >= 0) ? null : root;
	}

	private static String decode(String iValue) {
		return iValue.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}

	public String getAttr(String iName, String iDefault) {
		return _attributes.getOrDefault(iName, iDefault);
	}

	public Enumeration getChildren() {
		return Collections.enumeration(_children);
	}
}
