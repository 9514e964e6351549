// Stand-in for the maker's ad library: how its ad settings reach the app.
package com.lansalix.adstatistics;

public interface NewAdNotify {
	void notify(boolean isShowAd, int inType, int videoType, int moreType, String id, String inId);
}
