/* Stand-in for the host portal's URL encoding. */
package com.lanvebex.PPRNBbase.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class EncodeDecodeString {
	public static String encode(String iText) {
		return URLEncoder.encode(iText, StandardCharsets.UTF_8);
	}
}
