/*
 * Builds an alert dialog that shows a message, with an OK button that runs the given command and a
 * cancel button that only closes the dialog.
 */
package com.game.cakemaker2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the yes/no dialogs whose OK button runs a command.
 */
public class DialogCommandWrapper {

	public static Dialog createConfirmationDialog(Context context, String message, String okText, String cancelText, final Runnable command) {
		// create() only builds the dialog, so the caller still has to call show() on it.
		return new AlertDialog.Builder(context)
		.setMessage(message)
		.setPositiveButton(okText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				command.run();
			}
		})
		.setNegativeButton(cancelText, null)
		.create();
	}
}
