/*
 * Stand-in for the host portal's document identifier. Its string form is
 * PortalUID:adapter|environment|id|type followed by |key=value for each parameter.
 */
package com.lanvebex.PPRNBbase.uid;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

public class PortalUID {
	private static final String PREFIX = "PortalUID:";
	private final String _adapter, _environment, _id, _type;
	private final Map<String, String> _parameters = new LinkedHashMap<>();

	private PortalUID(String iAdapter, String iEnvironment, String iID, String iType) {
		_adapter = iAdapter;
		_environment = iEnvironment;
		_id = iID;
		_type = iType;
	}

	public static PortalUID getPortalUID(String iAdapter, String iEnvironment, String iID, String iType) {
		return new PortalUID(iAdapter, iEnvironment, iID, iType);
	}

	// null when the text is not a UID
	public static PortalUID getPortalUID(String iText) {
		if (iText == null || !iText.startsWith(PREFIX))
			return null;
		String[] parts = iText.substring(PREFIX.length()).split("\\|", -1);
		if (parts.length < 4)
			return null;
		PortalUID uid = new PortalUID(parts[0], parts[1], parts[2], parts[3]);
		for (int i = 4; i < parts.length; i++) {
			int equal = parts[i].indexOf('=');
			if (equal < 0)
				return null;
			uid.addParameter(parts[i].substring(0, equal), parts[i].substring(equal + 1));
		}
		return uid;
	}

	public static boolean isUIDFormat(String iText) {
		return getPortalUID(iText) != null;
	}

	public void addParameter(String iKey, String iValue) {
		_parameters.put(iKey, iValue);
	}

	// A new table, empty when there are no parameters
	public Hashtable extractParameters() {
		return new Hashtable<>(_parameters);
	}

	public String getAdapter() {
		return _adapter;
	}

	public String getEnvironment() {
		return _environment;
	}

	public String getID() {
		return _id;
	}

	public String getType() {
		return _type;
	}

	public String getExtension() {
		return _type;
	}

	public String toString() {
		StringBuilder text = new StringBuilder(PREFIX).append(String.join("|", _adapter, _environment, _id, _type));
		_parameters.forEach((key, value) -> text.append('|').append(key).append('=').append(value));
		return text.toString();
	}
}
