// Stand-in for the maker's ad library: how its notice of our own game to promote reaches the app.
package com.lansalix.adstatistics;

public interface ADNotifyOurAppGame {
	void OurAppGameNotify(boolean bShow, String strOurAppGamePckgName, String strAppPackageName);
}
