// Stand-in for the maker's ad library: the package of our own game to promote, set by its settings server.
package com.lansalix.adstatistics;

public class ADCtrl {
	public static String ourAppGamePackage = "";
}
