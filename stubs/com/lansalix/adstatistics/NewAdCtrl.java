// Stand-in for the maker's ad library: keeps the activity and the settings listener (its settings
// server is not rebuilt, so no settings arrive) and shows the quit and rate dialogs on that activity.
package com.lansalix.adstatistics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class NewAdCtrl {
	static Activity activity;
	static NewAdNotify listener;

	public static void checkAdNew(Activity a, NewAdNotify notify) {
		activity = a;
		listener = notify;
	}

	public static void dialog() {
		final Activity a = activity;
		new AlertDialog.Builder(a).setMessage("Quit the game?")
				.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						a.finish();
					}
				}).setNegativeButton("Cancel", null).show();
	}

	public static void dialogRate() {
		final Activity a = activity;
		new AlertDialog.Builder(a).setMessage("Rate the game?")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						a.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + a.getPackageName())));
					}
				}).setNegativeButton("Cancel", null).show();
	}
}
