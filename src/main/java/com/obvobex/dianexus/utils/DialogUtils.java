/*
 * A full-screen translucent dialog with no title bar that shows the custom_progressbar layout,
 * with an optional message in its textView1.
 */
package com.obvobex.dianexus.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.obvobex.dianexus.R;

public class DialogUtils extends Dialog {

	public DialogUtils(Context context, String msg) {
		super(context, android.R.style.Theme_Translucent);
		 // The title feature must be removed before setContentView, which Android requires.
		 requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.custom_progressbar);
		TextView txt = (TextView) findViewById(R.id.textView1);
		txt.setText(msg);
	}

	public DialogUtils(Context context) {
		super(context, android.R.style.Theme_Translucent);
		 requestWindowFeature(Window.FEATURE_NO_TITLE); 
		 setContentView(R.layout.custom_progressbar);
	}
	
	/**
	 * Works with either constructor, since both inflate the layout first.
	 */
	public void setText(String msg){
		TextView txt = (TextView) findViewById(R.id.textView1);
		txt.setText(msg);
	}

}
