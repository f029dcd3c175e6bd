package com.callanix.activity.main;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
public class CancelClickListener2 implements DialogInterface.OnClickListener {
	private final BaseFragment host;

	public CancelClickListener2(BaseFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
