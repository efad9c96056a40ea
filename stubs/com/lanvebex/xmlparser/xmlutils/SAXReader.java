/* Stand-in for the host portal's SAX reader, on the JDK's SAX parser. */
package com.lanvebex.xmlparser.xmlutils;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SAXReader {
	private ContentHandler _handler;

	public void setContentHandler(ContentHandler iHandler) {
		_handler = iHandler;
	}

	public void parse(InputStream iStream) throws Exception {
		XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
		reader.setContentHandler(_handler);
		reader.parse(new InputSource(iStream));
	}
}
