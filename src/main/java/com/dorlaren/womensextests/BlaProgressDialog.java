/*
 * The loading dialog of Main: a progress bar from 0 to 100 with a title and a message.
 */
package com.dorlaren.womensextests;

import android.app.ProgressDialog;
import android.content.Context;

public class BlaProgressDialog extends ProgressDialog {
	public BlaProgressDialog(Context context) {
		super(context);
		setProgressStyle(STYLE_HORIZONTAL);
	}
}
