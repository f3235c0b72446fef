/*
 * Shows the disclaimer text with a checkbox and moves on to MainActivity only when the box is
 * ticked; otherwise a short toast asks the user to accept first.
 */
package com.obvobex.dianexus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

public class Disclaimer_activity extends AppCompatActivity {
    TextView text;

    CheckBox accept;
    Button cnt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        text=(TextView)findViewById(R.id.disclaimerText);
        text.setText(R.string.disclaimer);
        accept=(CheckBox)findViewById(R.id.checkBox);

        cnt=(Button)findViewById(R.id.btn_continue);
        cnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is read when the button is pressed, so only its state at that
                // moment counts.
                if(accept.isChecked())
                {
                    startActivity(new Intent(Disclaimer_activity.this, MainActivity.class));
                    // Finishing here takes the disclaimer off the back stack, so pressing Back in
                    // MainActivity does not return to it.
                    Disclaimer_activity.this.finish();
                }
                else
                {
                    Toast.makeText(getBaseContext(),"Please accept before continuing",Toast.LENGTH_SHORT).show();
                }
            }
        });
	}
}
