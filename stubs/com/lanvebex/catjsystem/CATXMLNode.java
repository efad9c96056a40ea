/* Stand-in for the host portal's XML node: createNode parses a text into a tree of elements. */
package com.lanvebex.catjsystem;

import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.stream.Collectors;

public abstract class CATXMLNode {
	// The root element, or null for a malformed text
	public static CATXMLNode createNode(Reader iReader) {
		return CATXmlDefaultNode.parse(new BufferedReader(iReader).lines().collect(Collectors.joining("\n")));
	}

	public abstract String getAttr(String iName, String iDefault);
}
