/*
 * Activity that shows its background layout and then right away opens a dialog with no title that
 * holds the normval layout. The dialog closes on back or on a touch outside it.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class normalvalues extends Activity{
	
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.razr);
Dialog dialog;
	
dialog = new Dialog(normalvalues.this);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    LayoutInflater inflate = getLayoutInflater();
    View layout = inflate.inflate(R.layout.normval, null);
    dialog.setContentView(layout);
	dialog.show();

		
}

}
