// Stand-in for the maker's ad library's "more games" screen: a plain screen (its list would come
// from the settings server, which is not rebuilt).
package com.lansalix.adstatistics;

import android.app.Activity;

public class MoveActivity extends Activity {
}
