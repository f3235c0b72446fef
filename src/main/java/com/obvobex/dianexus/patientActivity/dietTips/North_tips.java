/*
 * Shows one fixed diet tip screen. For ten regional languages it replaces the text of its labels
 * with strings drawn in a font loaded from the app assets. onCreate inflates the layout, reads the
 * doctor name and the saved language from Patient_Session, binds the label views, and then runs at
 * most one branch of an if-else chain keyed on the exact language string. Each branch loads one
 * font, applies it in bold to the same ten labels, sets their text and sizes, and hides the
 * reference label. A language that matches no branch keeps the layout's own text, fonts and
 * reference label.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;

/**
 * The activity keeps no state outside onCreate: every field is assigned there, and nothing else in
 * the class reads it.
 */
public class North_tips extends AppCompatActivity {
    /**
     * The field names follow the order of binding, not the layout ids. txt1 and txt2 take
     * textView4 and textView5, txt4 to txt7 take val1 to val4, and txt12 takes the reference view
     * that every language branch hides.
     */
    TextView txt12, txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,txt11,txt13;
    /**
     * The session is built from this activity in onCreate and supplies both the action bar title
     * and the map that holds the language.
     */
    Patient_Session sessionn;
    /**
     * Compared with String.equals, which is case-sensitive, so a value such as "hindi" in lower
     * case matches no branch and the default layout text stays.
     */
    String language;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or those lookups would
        // find no views to bind.
        setContentView(R.layout.activity_north_tips);
        // Patient_Session takes this activity as its Context, so it has to be created inside
        // onCreate rather than as a field initializer.
        sessionn = new Patient_Session(this);
        //action bar
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        //get language
        HashMap<String ,String > user = sessionn.getUserDetails();
        // The value under the "language" key picks which branch runs below. Every branch compares
        // the whole string, so stray spaces or other spellings fall through to the layout
        // defaults.
        language = user.get("language");
        // Each lookup is cast to TextView, so each id bound here must name a TextView in
        // activity_north_tips, or the cast throws ClassCastException when the screen opens.
        txt1 = (TextView)findViewById(R.id.textView4);
        txt2 = (TextView)findViewById(R.id.textView5);
        txt3 = (TextView)findViewById(R.id.textView62);
        txt4 = (TextView)findViewById(R.id.val1);
        txt5 = (TextView)findViewById(R.id.val2);
        txt6 = (TextView)findViewById(R.id.val3);
        txt7 = (TextView)findViewById(R.id.val4);
        txt8 = (TextView)findViewById(R.id.textView63);
        txt10 = (TextView)findViewById(R.id.textView65);
        txt11 = (TextView)findViewById(R.id.textView66);
        // The reference view is bound only so the branches can hide it. View.GONE also removes the
        // space it takes in the layout, which INVISIBLE would keep.
        txt12 = (TextView)findViewById(R.id.reference);
        // The branches are tested in order, and the first exact match runs alone. Each one repeats
        // the same pattern, so a label added to the screen has to be handled in all ten.
        if (language.equals("Hindi")){
            // createFromAsset takes a path relative to the assets folder, and the name must match
            // the file exactly, including case and spaces. If the file is missing, the call throws
            // at runtime.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/KRDV010___hindi_fonts.TTF");
            // Typeface.BOLD asks for the bold style of this font. Android draws a synthetic bold
            // when the font file has no bold face.
            txt1.setTypeface(type,Typeface.BOLD);
            // Each string in a branch is paired with that branch's font. Replace font and strings
            // together rather than copying a string into another branch.
            txt1.setText("m\u00D9kj");
            // setTextSize with one argument uses scaled pixels, so these sizes also follow the
            // user's system font-scale setting.
            txt1.setTextSize(24);

            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(22);
            txt2.setText("uk'rk@vkyw&ijkaBk");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(16);
            txt3.setText("iks\"k.kkRed Lkkjka'k");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(16);
            // The digit groups 330, 13 and 45, 5 and 94, 47 and 72 appear in the value rows of
            // every branch except Gujarati. A change to those figures has to be made in each
            // branch.
            txt4.setText("dSyksjh      330");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(16);
            // The Hindi and Marathi strings join the digit groups with a hyphen where the later
            // branches use a dot. Keep each branch's own form when editing.
            txt5.setText("olk     13-45 xzk-");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("\u00E7ksVhu   5-94 xzk-");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("dkcksZ-     47-72 xzk-");
            txt8.setTypeface(type,Typeface.BOLD);
            // The figures 36, 57 and 7 in this label add up to 100. They appear again in the txt8
            // text of every branch except Gujarati.
            txt8.setText("dSyksjh dk foHkktu% 36 \u00C1fr'kr olk] 57 \u00C1fr'kr dkcksZgkbM\u00AAsV rFkk 7 \u00C1fr'kr \u00E7ksVhu");
            txt8.setTextSize(18);
            txt10.setTypeface(type,Typeface.BOLD);
            txt10.setText("ijksls tkus okyk Hkkx");
            txt10.setTextSize(18);
            txt11.setTypeface(type,Typeface.BOLD);
            // The figure 125 in this label also appears in the txt11 text of every branch except
            // Gujarati.
            txt11.setText("1 ijkaBk \u00BC125 xzk-\u00BD");
            txt11.setTextSize(18);
            // Every branch hides the reference, so it stays visible only for a language that
            // matches none of them.
            txt12.setVisibility(View.GONE);
        }
        else if(language.equals("Gujarati")){
            // Sizes match the Hindi branch: 24 and 22 for the headings, 16 for the rows and 18 for
            // the lower labels. Unlike the other branches, these strings hold none of the digit
            // groups 330, 13.45, 47.72, 36, 57 or 125, so a figure changed elsewhere has no plain
            // digits here to match.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/mfguj016-- gujarati fonts.TTF");
            txt1.setTypeface(type,Typeface.BOLD);
            txt1.setText("GMY\"sp\u00F8Zf");
            txt1.setTextSize(24);
            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(22);
            txt2.setText(";JFZGM GF:TMqVF,} 5ZF9F");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(16);
            txt3.setText("gI]l8=XG, ;DZL");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("S[,MZL           ##_");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("O[8sRZALf     !#P$5 U|FP");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("\u203AM8LG   5P)$ U|FP");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("SFA\";P       $*P*\u00BA U|FP");
            txt8.setTypeface(type,Typeface.BOLD);
            // The string ends with a space, which is drawn as part of the label text.
            txt8.setText("S[,MZL A|[S0FpG o #&@ O[8sRZALf 5*@ SFA\"; *@ \u203AM8LG ");
            txt8.setTextSize(18);
            txt10.setTypeface(type,Typeface.BOLD);
            // The doubled backslash is a Java escape and puts one backslash character into the
            // shown text.
            txt10.setText(";FDFgI 5LZ;6G]\\ SN");
            txt10.setTextSize(18);
            txt11.setTypeface(type,Typeface.BOLD);
            // As on the txt10 line above, the doubled backslash here puts one backslash into the
            // displayed string.
            txt11.setText("!\u00BA5 U|FDGM ! 5ZF\\9M");
            txt11.setTextSize(18);
            txt12.setVisibility(View.GONE);
        }
        else if(language.equals("Marathi")){
            // Marathi reuses the Hindi title string verbatim but pairs it with its own font file.
            // All ten sizes equal those of the Hindi branch.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/k0100m--marathi fonts -.TTF");
            txt1.setTypeface(type,Typeface.BOLD);
            txt1.setText("m\u00D9kj");
            txt1.setTextSize(24);

            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(22);
            txt2.setText("uk'rks@vkywijkBk");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(16);
            // The backslash-quote escape puts a literal double quote into the text; it does not
            // end the Java string.
            txt3.setText("iks\"k.kfo\"k;d lkjka'k");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("dWyjh      330");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("pjch     13-45xzW-");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("\u00E7fFku   5-94xzW-");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("dcksZnds       47-72xzW-");
            txt8.setTypeface(type,Typeface.BOLD);
            // The escapes below are ordinary Java char escapes inside the literal, so they are
            // part of the text drawn with the Marathi font above.
            txt8.setText("dWyjhps fooj.k% 36 V\u00F4\u00A2\u00A2 pjch] 57 V\u00F4\u00A2\u00A2 dcksZnds] 7 V\u00F4\u00A2\u00A2 \u00E7fFkus-");
            txt8.setTextSize(18);
            txt10.setTypeface(type,Typeface.BOLD);
            txt10.setText("ok<i vkdkj");
            txt10.setTextSize(18);
            txt11.setTypeface(type,Typeface.BOLD);
            txt11.setText("125 xzW-pk 1 ijkBk");
            txt11.setTextSize(18);
            txt12.setVisibility(View.GONE);
        }
        else if (language.equals("Punjabi")){
            // Punjabi is the first branch to use smaller sizes. The title is 22, txt2 is 20, the
            // four value rows and txt3 are 14, and the three lower labels are 16.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/AnmolLipi.ttf");
            txt1.setTypeface(type,Typeface.BOLD);
            txt1.setText("au~qr");
            txt1.setTextSize(22);
            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("nwSqw/Awl\u00A8 dw prWTw");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("pos\u00E6x s\u00B5Kyp");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("kYlorI      330");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("crbI     13.45gRwm");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(14);
            // The string starts with a space, which TextView draws as part of the text.
            txt6.setText(" pRotIn   5.94gRwm");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("kwrbo.       47.72gRwm");
            txt8.setTypeface(type,Typeface.BOLD);
            // Here the percent figures carry a plain percent sign and commas, as in the later
            // branches, unlike the Hindi and Marathi forms.
            txt8.setText("kYlorI v\u00B5f : 36% crbI, 57% kwrbohweIfRyt, 7% pRotIn");
            txt8.setTextSize(16);
            txt10.setTypeface(type,Typeface.BOLD);
            txt10.setText("sriv\u00B5g dw Awkwr");
            txt10.setTextSize(16);
            txt11.setTypeface(type,Typeface.BOLD);
            txt11.setText("125 gRwm dw ie~k prWTw");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }
        else if(language.equals("Oriya")){
            // Oriya sets txt4 and txt7 to 12 while the other value rows stay at 14. Keep those two
            // apart if the sizes are tuned together.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/BRHORI- oriya fonts.TTF");
            txt1.setTypeface(type,Typeface.BOLD);
            txt1.setText("D\u0153l");
            txt1.setTextSize(22);
            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("sL\u00C7n \u00D1h\u00C7Se/A\u00C7n\u00CAflV\u00C7");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00D1f\u00D3\u00BB\u00C8\u2022La\u00C7 g\u00C8rk\u2013g\u00C2\u00CB");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(12);
            txt4.setText("L\u00E8\u00C7\u00D1m\u00C7l\u00C9      330");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("\u00D1s\u00EFts\u00C7l     13.45N\u00EA\u00C7i");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00D1f\u00EA\u00C7V\u00C8e\u00FC   5.94N\u00EA\u00C7i");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(12);
            txt7.setText("L\u00C7\u00D1g\u00D4\u00C7t\u00C7B\u00D1X\u00EAV       47.72N\u00EA\u00C7i");
            txt8.setTypeface(type,Typeface.BOLD);
            // This long label is set to 16, the same size as txt10 and txt11 in this branch.
            txt8.setText("xk\u2013\u00D1tDb\u00C8g\u00C7 L\u00E8\u00C7\u00D1m\u00C7l\u00C9: 36% \u00D1s\u00EFts\u00C7l, 57% L\u00C7\u00D1g\u00D4\u00C7t\u00C7B\u00D1X\u00EAV, 7% \u00D1f\u00EA\u00C7V\u00C8e\u00FC");
            txt8.setTextSize(16);
            txt10.setTypeface(type,Typeface.BOLD);
            txt10.setText("f\u00EAc\u00C7e Ll\u00C8g\u00C7 A\u00C7L\u00C7l");
            txt10.setTextSize(16);
            txt11.setTypeface(type,Typeface.BOLD);
            txt11.setText("125 N\u00EA\u00C7i\u00FCl 1 flV\u00C7");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }
        else if (language.equals("Malayalam")){
            // Malayalam keeps txt8 at 18 while txt10 and txt11 drop to 16. Every other branch from
            // Punjabi on uses 16 or less for txt8.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Keralite.ttf");
            txt1.setTypeface(type,Typeface.BOLD);
            txt1.setText("\u00D5\u00BFA\u00ED");
            txt1.setTextSize(22);
            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("d\u00C9\u00DE\u00C4W/\u00A6\u00DC\u00E2\u00C9\u00F9\u00DEJ");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00E7\u00C9\u00DE\u00D7\u00B5\u00A2 \u00BA\u00E1\u00F8\u00E1AJ\u00DFW");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("\u00B5\u00E7\u00DC\u00DE\u00F9\u00DF      330");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("\u00E6\u00B5\u00DE\u00DD\u00E1M\u00ED     13.45d\u00B7\u00DE\u00A2");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00E7d\u00C9\u00DEG\u00E0X 5.94d\u00B7\u00DE\u00A2");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("\u00B5\u00DEV\u00CC\u00ED\u00D8       47.72d\u00B7\u00DE\u00A2");
            txt8.setTypeface(type,Typeface.BOLD);
            txt8.setText("\u00B5\u00E7\u00DC\u00DE\u00F9\u00DF \u00D5\u00DF\u00CD\u00BC\u00C8\u00A2: 36 % \u00E6\u00B5\u00DE\u00DD\u00E1M\u00ED, 57 % \u00B5\u00DEV\u00CC\u00ED\u00D8\u00ED, 7 % \u00E7d\u00C9\u00DEG\u00E0X");
            txt8.setTextSize(18);
            txt10.setTypeface(type,Typeface.BOLD);
            // The curly braces sit inside the literal, so they are plain characters in the label
            // text, not Java syntax.
            txt10.setText("\u00D5\u00DF{O\u00E1K \u00A5{\u00D5\u00ED");
            txt10.setTextSize(16);
            txt11.setTypeface(type,Typeface.BOLD);
            txt11.setText("125 d\u00B7\u00DE\u00CE\u00DF\u00E6a 1 \u00C9\u00F9\u00DEJ");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }
        else if (language.equals("Kannada")){
            // Kannada uses 16 for both headings, 10 for three value rows and 9 for txt7, the
            // smallest size set anywhere in the class.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Nudi 01 e--kannada fonts.ttf");
            txt1.setTypeface(type,Typeface.BOLD);
            // The run of three spaces in the middle is part of the string and is drawn as blank
            // space.
            txt1.setText("Gv\u00C0\u00DBg\u00C0   \u00A8s\u00C1g\u00C0w\u00C3Ai\u00C0\u00C4");
            txt1.setTextSize(16);
            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(16);
            txt2.setText("G\u00A5\u00C0\u00BA\u00C1g\u00C0/D\u00AE\u00C6\u00A5\u00C0g\u00C1m\u00C1");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00A5\u00CB\u00B6\u00D7P\u00C0 \u00B8\u00C1g\u00C1A\u00B1\u00C0");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(10);
            txt4.setText("P\u00C1\u00E5\u00AF\u00C9\u00C6\u00C3j        330");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(10);
            txt5.setText("P\u00C9\u00C6\u00A7\u00C4\u00E2     13.45U\u00C1\u00E6A");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(10);
            txt6.setText("\u00A5\u00C9\u00C7\u00E6\u00C3n\u00A3\u00EF\u00EC 5.94U\u00C1\u00E6A");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(9);
            txt7.setText("P\u00C1\u00A8\u00C9\u00C6\u00C3\u00F0\u00BA\u00C9\u00CAq\u00C9\u00E6m\u00EF\u00EC     47.72U\u00C1\u00E6A");
            txt8.setTypeface(type,Typeface.BOLD);
            txt8.setText("P\u00C1\u00E5\u00AF\u00C9\u00C6\u00C3j \u00AB\u00A8s\u00C0d\u00A3\u00C9 : 36% P\u00C9\u00C6\u00A7\u00C4\u00E2, 57% P\u00C1\u00A8\u00C9\u00C6\u00C3\u00F0\u00BA\u00C9\u00CAq\u00C9\u00E6m\u00EF\u00EC, 7% \u00A5\u00C9\u00C7\u00E6\u00C3n\u00A3\u00EF\u00EC");
            txt8.setTextSize(14);
            txt10.setTypeface(type,Typeface.BOLD);
            txt10.setText("D\u00BA\u00C1g\u00C0z\u00C0 U\u00C1v\u00E6\u00C0 ");
            txt10.setTextSize(14);
            txt11.setTypeface(type,Typeface.BOLD);
            txt11.setText("125 U\u00C1\u00E6A \u00A3\u00C0 MAz\u00C0\u00C4 \u00A5\u00C0g\u00C1m\u00C1");
            txt11.setTextSize(14);
            txt12.setVisibility(View.GONE);
        }
        else if (language.equals("Bengali")){
            // Bengali follows the common pattern: 22 and 20 for the headings, 14 for txt3 and the
            // value rows, and 16 for the lower labels.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/WBAN7001.TTF");
            txt1.setTypeface(type,Typeface.BOLD);
            txt1.setText("l\u00A1\u00FCv\u00A1\u00B9");
            txt1.setTextSize(22);
            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(20);
            // The backslash-quote escape puts a literal double quote into the text, as in the
            // Hindi and Marathi strings.
            txt2.setText("\u0161\u00F8\u00E0t\u00A1\u00B9\u00E0\u00C5-\"\u00E0\u00BA\u00E5\u0161\u00EC\u00B9\u00E0i\u00A1\u00E0");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u0161\u00E5[\u00CA\u00A1\u00B9 \u00CE\u00E0\u00B9\u00CE}\u00EC\u00DB\u00A1\u0161");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("A\u00A1\u00B8\u00E0\u00BA[\u00B9        330");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("W\u00A1[\u00A4\u00A2     13.45N\u00F8\u00E0");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00EC\u0161\u00F8\u00E0[i\u00A1>   5.94N\u00F8\u00E0");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("A\u00A1\u00E0\u00A4\u00A2       47.72N\u00F8\u00E0");
            txt8.setTypeface(type,Typeface.BOLD);
            txt8.setText("A\u00A1\u00B8\u00E0\u00BA[\u00B9\u00B9 \u00AE\u00E0U>: 36 \u00C5t\u00E0}\u00C5 \u00EB\u00D1\u201C\u00D2 \u0161\u0192\u00E0=\u00A2, 57 \u00C5t\u00E0}\u00C5 A\u00A1\u00E0\u00A4\u00A2, 7 \u00C5t\u00E0}\u00C5 \u00EB\u0161\u00F8\u00E0i\u00A1\u00A1\u00FA");
            txt8.setTextSize(16);
            txt10.setTypeface(type,Typeface.BOLD);
            txt10.setText("\u0161[\u00B9\u00EC\u00A4\u00C5\u00EC>\u00B9 \"\u00E0A\u00A1\u00E0\u00B9");
            txt10.setTextSize(16);
            txt11.setTypeface(type,Typeface.BOLD);
            txt11.setText("125 N\u00F8\u00E0\u00EC\u00B3\u00B9 1 i\u00A1\u00E0 \u0161\u00EC\u00B9\u00E0i\u00A1\u00E0");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }
        else if (language.equals("Tamil")){
            // Tamil drops txt2 to 12 while the title stays at 22, and txt4 to txt6 use 12.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/brhtamrn_0.ttf");
            txt1.setTypeface(type,Typeface.BOLD);
            txt1.setText("\u00C5\u00BC\u00EC\u00CC");
            txt1.setTextSize(22);
            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(12);
            txt2.setText("\u00B8\u00A1\u00A8\u00C4\u00AF\u00BD\u00D7/\u00AF\u00D5\u00A8\u00C7\u00EC\u00B8\u00A2\u00C6\u00ED\u00CC \u00BF\u00A2\u00C3\u00F4\u00C0\u00A2\u00C2 \u00C0\u00A7\u00C3\u00A1\u00F0\u00BC\u00A1");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00B0\u00F0\u00BC\u00EE\u00BA\u00F2\u00D0 \u00CD\u00D5\u00EC\u00B8\u00F5");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(12);
            txt4.setText("\u00B8\u00A7\u00C4\u00A1\u00C3\u00A2\u00B8\u00FB     330");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(12);
            txt5.setText("\u00A6\u00B8\u00A1\u00D8\u00F4\u00D2    13.45\u00B8\u00A2\u00C3\u00A1\u00F5");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(12);
            txt6.setText("\u00D2\u00C3\u00BE\u00F5   5.94\u00B8\u00A2\u00C3\u00A1\u00F5");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(10);
            // The \n escape breaks this label onto two lines, the only line break set by any
            // branch; txt7 is also set to size 10.
            txt7.setText("\u00B8\u00A1\u00F7\u00A7\u00C0\u00A1\u00A8\n\u2020\u00F0\u00A7\u00C3\u00F0\u0160      47.72\u00B8\u00A2\u00C3\u00A1\u00F5");
            txt8.setTypeface(type,Typeface.BOLD);
            // The same characters appear here as one run without the line break used in txt7
            // above.
            txt8.setText("\u00B8\u00A7\u00C4\u00A1\u00C3\u00A2 \u00C5\u00A2\u00C5\u00C3\u00ED\u00B8\u00FB: 36% \u00A6\u00B8\u00A1\u00D8\u00F4\u00D2, 57% \u00B8\u00A1\u00F7\u00A7\u00C0\u00A1\u00A8\u2020\u00F0\u00A7\u00C3\u00F0\u0160, 7% \u00D2\u00C3\u00BE\u00F5.");
            txt8.setTextSize(16);
            txt10.setTypeface(type,Typeface.BOLD);
            txt10.setText("\u00C0\u00C3\u00A2\u00C1\u00A1\u00C8\u00F8 \u00AB\u00C7\u00D7 ");
            txt10.setTextSize(16);
            txt11.setTypeface(type,Typeface.BOLD);
            txt11.setText("125 \u00B8\u00A2\u00C3\u00A1\u00F5 \u00AF\u00FB\u00C7 1 \u00C0\u00A7\u00C3\u00A1\u00F0\u00BC\u00A1");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }
        else if(language.equals("Telugu")){
            // Telugu sets txt7 to 10 and txt11 to 14, while txt8 and txt10 stay at 16.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/brhtelrn.ttf");
            txt1.setTypeface(type,Typeface.BOLD);
            txt1.setText("Gh\u00B5\u00E5\u00B1\u00B5A");
            txt1.setTextSize(22);
            txt2.setTypeface(type,Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("Cv\u00B9\u00EA\u00B6\u00AE\u00B1\u00B5A/Dv\u00C3 \u00B6p\u00B1\u00B8d\u00B9");
            txt3.setTypeface(type,Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("q\u00D0\u00A8\u00B5O\u00B8\u00B6\u00AE\u00B6\u00B1 \u00AB\u00B8\u00B1\u00B8\u00B1\u00B6\u00A5\u00B1");
            txt4.setTypeface(type,Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("O\u00B8\u00EFv\u00B1\u00BFv\u00C0         330");
            txt5.setTypeface(type,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("O\u00CD\u00B6\u00A2\u00C1\u00FD\u00F6   13.45S\u00B8\u00F1");
            txt6.setTypeface(type,Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("q\u00D2\u00F1d\u00BD\u00B4m   5.94S\u00B8\u00F1");
            txt7.setTypeface(type,Typeface.BOLD);
            txt7.setTextSize(10);
            txt7.setText("O\u00B8\u00B1\u00D0\u00EC\u00CB\u00C8\u00ACf\u00C9\u00F1d\u00B3v\u00C0  47.72S\u00B8\u00F1");
            txt8.setTypeface(type,Typeface.BOLD);
            txt8.setText("O\u00B8\u00EFv\u00B1\u00BFv\u00C0 \u00A3s\u00FB\u00B5Y\u00B6m: 36% O\u00CD\u00B6\u00A2\u00C1\u00FD\u00F6, 57% O\u00B8\u00B1\u00D0\u00EC\u00CB\u00C8\u00ACf\u00C9\u00F1d\u00B3v\u00C0, 7% q\u00D2\u00F1d\u00BD\u00B6m\u00C0\u00F4");
            txt8.setTextSize(16);
            txt10.setTypeface(type,Typeface.BOLD);
            txt10.setText("\u00B6p\u00B1\u00BC\u00B6\u00A2\u00C3gA");
            txt10.setTextSize(16);
            txt11.setTypeface(type,Typeface.BOLD);
            // The two spaces before 125 and the space at the end are part of the text and take up
            // width in the label.
            txt11.setText("1 \u00B6p\u00B1\u00B8d\u00B9 C\u00B6mS\u00B8  125 S\u00B8\u00F1\u00B6\u00A2\u00C0\u00C0v\u00C0 ");
            txt11.setTextSize(14);
            // Hiding the reference comes last here, as in every branch. It does not depend on the
            // label calls above, so moving it would not change what is shown.
            txt12.setVisibility(View.GONE);
        }

    }
}
