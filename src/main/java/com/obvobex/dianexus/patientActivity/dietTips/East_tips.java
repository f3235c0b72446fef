/*
 * Shows a screen of diet tips whose labels are filled from the patient session's language setting.
 * onCreate reads the session, sets the action-bar title, binds eleven TextViews and then runs at
 * most one language branch. Each branch loads a font asset and gives every label that typeface in
 * bold, a text string and a size, then hides the reference view. A language with no branch leaves
 * the layout's own text and sizes in place, with the reference view still shown.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

/**
 * Activity with no state beyond what onCreate sets; every view change happens once, during
 * creation.
 */
public class East_tips extends AppCompatActivity{
    /**
     * Bound in onCreate after setContentView; txt12 is the reference view and is only ever hidden,
     * never given text.
     */
    TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8,txt10, txt11,txt12;
    /**
     * Built from this activity as the context and used only during onCreate, for the title and the
     * language value.
     */
    Patient_Session sessionn;
    /**
     * Language name read from the session details map; it must match one of the branch names
     * exactly, case included, for any label to change.
     */
    String language;

    /**
     * Sets up the screen in a fixed order: layout first, then the session, then view lookups, then
     * the language branch that restyles those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to run before setContentView and the action-bar access, which
        // depend on the activity being initialised.
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below; a lookup made before the layout is set
        // finds no views.
        setContentView(R.layout.activity_east_tips);
        sessionn = new Patient_Session(this);
        // The title comes from the session's doctor name, not from the language, so it stays the
        // same whatever branch runs.
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        // equals is called on this value directly below, so the details map must hold a non-null
        // "language" entry.
        language= sessionn.getUserDetails().get("language");

        // IDs do not follow the field numbering: txt1–txt3 and txt8–txt11 use textView IDs,
        // txt4–txt7 use val1–val4, and txt12 uses reference. Keep this mapping when editing any
        // branch.
        txt1=(TextView)findViewById(R.id.textView4);
        txt2=(TextView)findViewById(R.id.textView5);
        txt3=(TextView)findViewById(R.id.textView62);
        txt4=(TextView)findViewById(R.id.val1);
        txt5=(TextView)findViewById(R.id.val2);
        txt6=(TextView)findViewById(R.id.val3);
        txt7=(TextView)findViewById(R.id.val4);
        txt8=(TextView)findViewById(R.id.textView63);
        txt10=(TextView)findViewById(R.id.textView65);
        txt11=(TextView)findViewById(R.id.textView66);
        txt12=(TextView)findViewById(R.id.reference);

        // Branches are tested in order and compared with exact, case-sensitive equals. At most one
        // matches: "hindi" or "English" matches none, and then every label keeps its layout
        // default.
        if (language.equals("Hindi")) {
            // createFromAsset loads the file from the APK's assets folder and throws if the path
            // does not match an asset. The typeface is created again each time onCreate runs.
            Typeface type_hindi = Typeface.createFromAsset(getAssets(),"fonts/KRDV010___hindi_fonts.TTF");
            // setTypeface with a style adds synthetic bold when the font file itself has no bold
            // face, so every label in every branch is drawn bold.
            txt1.setTypeface(type_hindi, Typeface.BOLD);
            txt1.setText("iwoZ");
            // setTextSize with a single float argument takes scaled pixels, so 24 here also
            // follows the user's font-scale setting.
            txt1.setTextSize(24);
            txt2.setTypeface(type_hindi, Typeface.BOLD);
            txt2.setText("uk'rk@iwjh&lCth");
            txt2.setTextSize(22);
            txt3.setTypeface(type_hindi, Typeface.BOLD);
            txt3.setTextSize(16);
            // The \" escape puts a literal double-quote character into the text; it is part of
            // what the font draws, so keep it when editing.
            txt3.setText("iks\"k.kkRed Lkkjka'k");
            txt4.setTypeface(type_hindi, Typeface.BOLD);
            txt4.setTextSize(16);
            // The spaces pad the label so it lines up with the figure after it. Each branch pads
            // differently, so check them one by one when changing a value.
            txt4.setText("dSyksjh         320");
            txt5.setTypeface(type_hindi,Typeface.BOLD);
            txt5.setTextSize(16);
            // In the Hindi and Marathi branches the figures appear as 13-45 rather than 13.45.
            // Copy each branch's separator as it stands rather than making them uniform.
            txt5.setText("olk    13-45 xzk-");
            txt6.setTypeface(type_hindi,Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("\u00e7ksVhu  5-94 xzk-");
            txt7.setTypeface(type_hindi,Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("dkcksZ-   47-72 xzk-");
            txt8.setTypeface(type_hindi, Typeface.BOLD);
            // The percentages 36, 57 and 7 add up to 100 and appear in every branch, so changing
            // one figure means editing all ten branches.
            txt8.setText("dSyksjh dk foHkktu% 36 \u00c1fr'kr olk] 57 \u00c1fr'kr dkcksZgkbM\u00aasV rFkk 7 \u00c1fr'kr \u00e7ksVhu");
            txt8.setTextSize(18);
            txt10.setTypeface(type_hindi, Typeface.BOLD);
            txt10.setText("ijksls tkus okyk Hkkx");
            txt10.setTextSize(18);
            txt11.setTypeface(type_hindi, Typeface.BOLD);
            txt11.setText("4&5 iwjh \u00bc125 xzk-\u00bd");
            txt11.setTextSize(18);
            // GONE takes the reference view out of the layout and frees its space; INVISIBLE would
            // leave a blank gap. Every branch ends with this call.
            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Gujarati")){
            // The asset file name contains spaces and double hyphens, and createFromAsset must be
            // given it character for character.
            Typeface type_gujarati = Typeface.createFromAsset(getAssets(),"fonts/mfguj016-- gujarati fonts.TTF");
            txt1.setTypeface(type_gujarati, Typeface.BOLD);
            txt1.setText(">:8 s5}J\"f");
            txt1.setTextSize(24);
            txt2.setTypeface(type_gujarati, Typeface.BOLD);
            txt2.setTextSize(22);
            txt2.setText(";JFZGM GF:TMq5}ZL Xa\u201c");
            txt3.setTypeface(type_gujarati, Typeface.BOLD);
            txt3.setTextSize(16);
            txt3.setText("gI]l8=XG, ;DZL");
            txt4.setTypeface(type_gujarati, Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("S[,MZL          #\u00ba_");
            txt5.setTypeface(type_gujarati,Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("O[8sRZALf     !~P$5 U|FP");
            txt6.setTypeface(type_gujarati,Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("\u203aM8LG   5P)$ U|FP");
            txt7.setTypeface(type_gujarati,Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("SFA\";P       $*P*\u00ba U|FP");
            txt8.setTypeface(type_gujarati, Typeface.BOLD);
            txt8.setText("S[,MZL A|[S0FpG o #&@ O[8sRZALf 5*@ SFA\"; *@ \u203aM8LG ");
            txt8.setTextSize(18);
            txt10.setTypeface(type_gujarati, Typeface.BOLD);
            // The \\ escape yields one backslash in the string, which is part of the text.
            txt10.setText(";FDFgI 5LZ;6G]\\ SN");
            txt10.setTextSize(18);
            txt11.setTypeface(type_gujarati, Typeface.BOLD);
            txt11.setText("$v5 5}ZLVM s!\u00ba5 U|FPf");
            txt11.setTextSize(18);
            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Marathi")){
            // The Marathi branch sets the same strings as the Hindi branch for txt1 and txt11, but
            // it loads its own font file.
            Typeface type_marathi = Typeface.createFromAsset(getAssets(),"fonts/k0100m--marathi fonts -.TTF");
            txt1.setTypeface(type_marathi,Typeface.BOLD);
            // The text is identical to the Hindi branch's txt1, yet it renders in the Marathi
            // typeface loaded above.
            txt1.setText("iwoZ");
            txt1.setTextSize(24);
            txt2.setTypeface(type_marathi, Typeface.BOLD);
            txt2.setTextSize(22);
            txt2.setText("uk'rks@iwjh Hkkth");
            txt3.setTypeface(type_marathi, Typeface.BOLD);
            txt3.setTextSize(16);
            txt3.setText("iks\"k.kfo\"k;d lkjka'k");
            txt4.setTypeface(type_marathi, Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("dWyjh         320");
            txt5.setTypeface(type_marathi,Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("pjch     13-45xzW-");
            txt6.setTypeface(type_marathi,Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("\u00e7fFku   5-94xzW-");
            txt7.setTypeface(type_marathi,Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("dcksZnds       47-72xzW-");
            txt8.setTypeface(type_marathi, Typeface.BOLD);
            txt8.setText("dWyjhps fooj.k% 36 V\u00f4\u00a2\u00a2 pjch] 57 V\u00f4\u00a2\u00a2 dcksZnds] 7 V\u00f4\u00a2\u00a2 \u00e7fFkus-");
            txt8.setTextSize(18);
            txt10.setTypeface(type_marathi, Typeface.BOLD);
            txt10.setText("ok<i vkdkj");
            txt10.setTextSize(18);
            txt11.setTypeface(type_marathi, Typeface.BOLD);
            txt11.setText("4&5 iwjh \u00bc125 xzW-\u00bd");
            txt11.setTextSize(18);
            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Punjabi")){
            // From this branch on, most sizes run two steps smaller than in the first three: 22
            // and 20 for the top labels, 14 for the figures and 16 for the rest.
            Typeface type_punjabi = Typeface.createFromAsset(getAssets(),"fonts/AnmolLipi.ttf");
            txt1.setTypeface(type_punjabi,Typeface.BOLD);
            txt1.setText("p\u00a8rb");
            txt1.setTextSize(22);
            txt2.setTypeface(type_punjabi, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("nwSqw/p\u00a8rI sbjI");
            txt3.setTypeface(type_punjabi, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("pos\u00e6x s\u00b5Kyp");
            txt4.setTypeface(type_punjabi, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("kYlorI         320");
            txt5.setTypeface(type_punjabi,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("crbI     13.45gRwm");
            txt6.setTypeface(type_punjabi,Typeface.BOLD);
            txt6.setTextSize(14);
            // The leading space before the label is part of the string and shifts this row right
            // by one character compared with the rows around it.
            txt6.setText(" pRotIn   5.94gRwm");
            txt7.setTypeface(type_punjabi,Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("kwrbo.       47.72gRwm");
            txt8.setTypeface(type_punjabi, Typeface.BOLD);
            // Unlike the first three branches, the figures here use a plain '%' sign and '.' as
            // the separator, so digits and punctuation are typed directly.
            txt8.setText("kYlorI v\u00b5f : 36% crbI, 57% kwrbohweIfRyt, 7% pRotIn");
            txt8.setTextSize(16);
            txt10.setTypeface(type_punjabi, Typeface.BOLD);
            txt10.setText("sriv\u00b5g dw Awkwr");
            txt10.setTextSize(16);
            txt11.setTypeface(type_punjabi, Typeface.BOLD);
            txt11.setText("4-5 p\u00a8rIAW (125 gRwm)");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Oriya")){
            // The asset name contains spaces, like the Gujarati font path, and has to match the
            // file exactly.
            Typeface type_oriya = Typeface.createFromAsset(getAssets(),"fonts/BRHORI- oriya fonts.TTF");
            txt1.setTypeface(type_oriya,Typeface.BOLD);
            txt1.setText("f\u00ccg\u00d4");
            txt1.setTextSize(22);
            txt2.setTypeface(type_oriya, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("sL\u00c7n \u00d1h\u00c7Se/f\u00cal\u00c8 alL\u00c7l\u00c9");
            txt3.setTypeface(type_oriya, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00d1f\u00d3\u00bb\u00c8\u2022La\u00c7 g\u00c8rk\u2013g\u00c2\u00cb");
            txt4.setTypeface(type_oriya, Typeface.BOLD);
            // txt4 and txt7 get size 12 while txt5 and txt6 get 14, so the four figure rows are
            // not the same size in this branch.
            txt4.setTextSize(12);
            txt4.setText("L\u00e8\u00c7\u00d1m\u00c7l\u00c9       320");
            txt5.setTypeface(type_oriya,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("\u00d1s\u00efts\u00c7l     13.45N\u00ea\u00c7i");
            txt6.setTypeface(type_oriya,Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00d1f\u00ea\u00c7V\u00c8e   5.94N\u00ea\u00c7i");
            txt7.setTypeface(type_oriya,Typeface.BOLD);
            txt7.setTextSize(12);
            txt7.setText("L\u00c7\u00d1g\u00d4\u00c7t\u00c7B\u00d1X\u00eaV       47.72N\u00ea\u00c7i");
            txt8.setTypeface(type_oriya, Typeface.BOLD);
            txt8.setText("xk\u2013\u00d1tDb\u00c8g\u00c7 L\u00e8\u00c7\u00d1m\u00c7l\u00c9: 36% \u00d1s\u00efts\u00c7l, 57% L\u00c7\u00d1g\u00d4\u00c7t\u00c7B\u00d1X\u00eaV, 7% \u00d1f\u00ea\u00c7V\u00c8e");
            txt8.setTextSize(16);
            txt10.setTypeface(type_oriya, Typeface.BOLD);
            txt10.setText("f\u00eac\u00c7e Ll\u00c8g\u00c7 A\u00c7L\u00c7l");
            txt10.setTextSize(16);
            txt11.setTypeface(type_oriya, Typeface.BOLD);
            txt11.setText(" 4-5 f\u00cal\u00c8 (125 N\u00ea\u00c7i\u00fc)");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Malayalam")){
            // The typeface variable is spelled type_malyalam, but the branch still matches the
            // string "Malayalam" tested above.
            Typeface type_malyalam = Typeface.createFromAsset(getAssets(),"fonts/Keralite.ttf");
            txt1.setTypeface(type_malyalam,Typeface.BOLD);
            txt1.setText("\u00b5\u00df\u00ddA\u00ed");
            txt1.setTextSize(22);
            txt2.setTypeface(type_malyalam, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("d\u00c9\u00de\u00c4W/\u00c9\u00e2\u00f8\u00df\u00d8\u00cc\u00ed\u00bc\u00df");
            txt3.setTypeface(type_malyalam, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00e7\u00c9\u00de\u00d7\u00b5\u00a2 \u00ba\u00e1\u00f8\u00e1AJ\u00dfW");
            txt4.setTypeface(type_malyalam, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("\u00b5\u00e7\u00dc\u00de\u00f9\u00df     320");
            txt5.setTypeface(type_malyalam,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("\u00e6\u00b5\u00de\u00dd\u00e1M\u00ed     13.45d\u00b7\u00de\u00a2");
            txt6.setTypeface(type_malyalam,Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00e7d\u00c9\u00deG\u00e0X 5.94d\u00b7\u00de\u00a2");
            txt7.setTypeface(type_malyalam,Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("\u00b5\u00deV\u00cc\u00ed\u00d8      47.72d\u00b7\u00de\u00a2");
            txt8.setTypeface(type_malyalam, Typeface.BOLD);
            txt8.setText("\u00b5\u00e7\u00dc\u00de\u00f9\u00df \u00d5\u00df\u00cd\u00bc\u00c8\u00a2: 36 % \u00e6\u00b5\u00de\u00dd\u00e1M\u00ed, 57 % \u00b5\u00deV\u00cc\u00ed\u00d8\u00ed, 7 % \u00e7d\u00c9\u00deG\u00e0X");
            // txt8 gets 18 here while txt10 and txt11 get 16, so the summary line is larger than
            // the portion lines in this branch only.
            txt8.setTextSize(18);
            txt10.setTypeface(type_malyalam, Typeface.BOLD);
            txt10.setText("\u00d5\u00df{O\u00e1K \u00a5{\u00d5\u00ed");
            txt10.setTextSize(16);
            txt11.setTypeface(type_malyalam, Typeface.BOLD);
            txt11.setText("4_5 \u00c9\u00e2\u00f8\u00df\u00b5Z (125 d\u00b7\u00de\u00a2)");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Kannada")){
            // The Kannada branch uses the smallest sizes: 16 for the top two labels, 10 for three
            // figure rows and 9 for txt7, probably to fit longer strings on one line.
            Typeface type_kannada = Typeface.createFromAsset(getAssets(),"fonts/Nudi 01 e--kannada fonts.ttf");
            txt1.setTypeface(type_kannada,Typeface.BOLD);
            txt1.setText("\u00a5\u00c0\u00c7\u00aa\u00c0\u00f0 \u00a8s\u00c1g\u00c0w\u00c3Ai\u00c0\u00c4");
            // Both top labels get size 16 here, whereas the other branches make txt1 larger than
            // txt2.
            txt1.setTextSize(16);
            txt2.setTypeface(type_kannada, Typeface.BOLD);
            txt2.setTextSize(16);
            txt2.setText("G\u00a5\u00c0\u00ba\u00c1g\u00c0/\u00a5\u00c0\u00c7j\u00b8\u00c0\u00a9\u00d3");
            txt3.setTypeface(type_kannada, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00a5\u00cb\u00b6\u00d7P\u00c0 \u00b8\u00c1g\u00c1A\u00b1\u00c0");
            txt4.setTypeface(type_kannada, Typeface.BOLD);
            txt4.setTextSize(10);
            txt4.setText("P\u00c1\u00e5\u00af\u00c9\u00c6\u00c3j         320");
            txt5.setTypeface(type_kannada,Typeface.BOLD);
            txt5.setTextSize(10);
            txt5.setText("P\u00c9\u00c6\u00a7\u00c4\u00e2     13.45U\u00c1\u00e6A");
            txt6.setTypeface(type_kannada,Typeface.BOLD);
            txt6.setTextSize(10);
            txt6.setText("\u00a5\u00c9\u00c7\u00e6\u00c3n\u00a3\u00ef\u00ec 5.94U\u00c1\u00e6A");
            txt7.setTypeface(type_kannada,Typeface.BOLD);
            // At 9, txt7 is the smallest size in any branch; the other figure rows here are 10.
            txt7.setTextSize(9);
            txt7.setText("P\u00c1\u00a8\u00c9\u00c6\u00c3\u00f0\u00ba\u00c9\u00caq\u00c9\u00e6m\u00ef 47.72U\u00c1\u00e6A");
            txt8.setTypeface(type_kannada, Typeface.BOLD);
            txt8.setText("P\u00c1\u00e5\u00af\u00c9\u00c6\u00c3j \u00ab\u00a8s\u00c0d\u00a3\u00c9 : 36% P\u00c9\u00c6\u00a7\u00c4\u00e2, 57% P\u00c1\u00a8\u00c9\u00c6\u00c3\u00f0\u00ba\u00c9\u00caq\u00c9\u00e6m\u00ef\u00ec, 7% \u00a5\u00c9\u00c7\u00e6\u00c3n\u00a3\u00ef\u00ec");
            txt8.setTextSize(14);
            txt10.setTypeface(type_kannada, Typeface.BOLD);
            txt10.setText("\u00b8\u00c9\u00c3\u00ab\u00b8\u00c0\u00c4\u00aa\u00c0 U\u00c1v\u00e6\u00c0 ");
            txt10.setTextSize(14);
            txt11.setTypeface(type_kannada,Typeface.BOLD);
            txt11.setText("4 - 5 \u00a5\u00c0\u00c7jU\u00c0\u00bc\u00c0\u00c4 (125 U\u00c1\u00e6A)");
            txt11.setTextSize(14);
            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Bengali")){
            // The Bengali font file is loaded by a short upper-case name; the extension case must
            // match the asset as stored.
            Typeface type_bengali = Typeface.createFromAsset(getAssets(),"fonts/WBAN7001.TTF");
            txt1.setTypeface(type_bengali,Typeface.BOLD);
            txt1.setText("\u0161\u00e8\u00a4\u00a2");
            txt1.setTextSize(22);
            txt2.setTypeface(type_bengali,Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("\u0161\u00f8\u00e0t\u00a1\u00b9\u00e0\u00c5-\u0161\u00e5[\u00b9 \u00ce\u00a4[\\");
            txt3.setTypeface(type_bengali, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u0161\u00e5[\u00ca\u00a1\u00b9 \u00ce\u00e0\u00b9\u00ce}\u00ec\u00db\u00a1\u0161");
            txt4.setTypeface(type_bengali, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("A\u00a1\u00b8\u00e0\u00ba[\u00b9         320");
            txt5.setTypeface(type_bengali,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("W\u00a1[\u00a4\u00a2     13.45N\u00f8\u00e0");
            txt6.setTypeface(type_bengali,Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00ec\u0161\u00f8\u00e0[i\u00a1>   5.94N\u00f8\u00e0");
            txt7.setTypeface(type_bengali,Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("A\u00a1\u00e0\u00a4\u00a2       47.72N\u00f8\u00e0");
            txt8.setTypeface(type_bengali, Typeface.BOLD);
            txt8.setText("A\u00a1\u00b8\u00e0\u00ba[\u00b9\u00b9 \u00ae\u00e0U>: 36 \u00c5t\u00e0}\u00c5 \u00eb\u00d1\u201c\u00d2 \u0161\u0192\u00e0=\u00a2, 57 \u00c5t\u00e0}\u00c5 A\u00a1\u00e0\u00a4\u00a2, 7 \u00c5t\u00e0}\u00c5 \u00eb\u0161\u00f8\u00e0i\u00a1\u00a1\u00fa");
            txt8.setTextSize(16);
            txt10.setTypeface(type_bengali, Typeface.BOLD);
            // The \" escape is a literal quote character and belongs to the displayed text.
            txt10.setText("\u0161[\u00b9\u00ec\u00a4\u00c5\u00ec>\u00b9 \"\u00e0A\u00a1\u00e0\u00b9");
            txt10.setTextSize(16);
            txt11.setTypeface(type_bengali, Typeface.BOLD);
            txt11.setText("4-5 \u0161\u00e5[\u00b9 (125 N\u00f8\u00e0)");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Tamil")){
            // The Tamil branch uses 12 for the first three figure rows and 10 for txt7, one step
            // smaller than most branches.
            Typeface type_tamil = Typeface.createFromAsset(getAssets(),"fonts/brhtamrn_0.ttf");
            txt1.setTypeface(type_tamil,Typeface.BOLD);
            txt1.setText("\u00b8\u00a2\u00c6\u00ec\u00cc");
            txt1.setTextSize(22);
            txt2.setTypeface(type_tamil,Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("\u00b8\u00a1\u00a8\u00c4\u00af\u00bd\u00d7/\u00e2\u00c3\u00a2 \u00b8\u00a2\u00c6\u00ed\u00cc ");
            txt3.setTypeface(type_tamil, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00b0\u00f0\u00bc\u00ee\u00ba\u00f2\u00d0 \u00cd\u00d5\u00ec\u00b8\u00f5 ");
            txt4.setTypeface(type_tamil, Typeface.BOLD);
            txt4.setTextSize(12);
            txt4.setText("\u00b8\u00a7\u00c4\u00a1\u00c3\u00a2\u00b8\u00fb     320");
            txt5.setTypeface(type_tamil,Typeface.BOLD);
            txt5.setTextSize(12);
            txt5.setText("\u00a6\u00b8\u00a1\u00d8\u00f4\u00d2   13.45\u00b8\u00a2\u00c3\u00a1\u00f5");
            txt6.setTypeface(type_tamil,Typeface.BOLD);
            txt6.setTextSize(12);
            txt6.setText("\u00d2\u00c3\u00be\u00f5   5.94\u00b8\u00a2\u00c3\u00a1\u00f5");
            txt7.setTypeface(type_tamil,Typeface.BOLD);
            txt7.setTextSize(10);
            // The \n escape breaks this label onto two lines, which is why txt7 here is taller
            // than the other figure rows; removing it puts the whole label on one line.
            txt7.setText("\u00b8\u00a1\u00f7\u00a7\u00c0\u00a1\u00a8\n\u2020\u00f0\u00a7\u00c3\u00f0\u0160 ] 47.72\u00b8\u00a2\u00c3\u00a1\u00f5");
            txt8.setTypeface(type_tamil, Typeface.BOLD);
            txt8.setText("\u00b8\u00a7\u00c4\u00a1\u00c3\u00a2 \u00c5\u00a2\u00c5\u00c3\u00ed\u00b8\u00fb: 36% \u00a6\u00b8\u00a1\u00d8\u00f4\u00d2, 57% \u00b8\u00a1\u00f7\u00a7\u00c0\u00a1\u00a8\u2020\u00f0\u00a7\u00c3\u00f0\u0160, 7% \u00d2\u00c3\u00be\u00f5");
            txt8.setTextSize(16);
            txt10.setTypeface(type_tamil, Typeface.BOLD);
            txt10.setText("\u00c0\u00c3\u00a2\u00c1\u00a1\u00c8\u00f8 \u00ab\u00c7\u00d7    ");
            txt10.setTextSize(16);
            txt11.setTypeface(type_tamil, Typeface.BOLD);
            txt11.setText("4-5 \u00e2\u00c3\u00a2\u00b8\u00fb (125 \u00b8\u00a2\u00c3\u00a1\u00f5)");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Telugu")){
            // The Telugu branch is the last to be checked; any language value after it in the
            // chain falls through with no change to the views.
            Typeface type_telugu = Typeface.createFromAsset(getAssets(),"fonts/brhtelrn.ttf");
            txt1.setTypeface(type_telugu,Typeface.BOLD);
            txt1.setText("h\u00b5\u00c3\u00b1\u00b5\u00c0\u00ea");
            txt1.setTextSize(22);
            txt2.setTypeface(type_telugu,Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("Cv\u00b9\u00ea\u00b6\u00ae\u00b1\u00b5A/\u00b6p\u00c1\u00b9\u00b1\u00bf\u00b6\u00aat\u00dd");
            txt3.setTypeface(type_telugu, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("q\u00d0\u00a8\u00b5O\u00b8\u00b6\u00ae\u00b6\u00b1 \u00ab\u00b8\u00b1\u00b8\u00b1\u00b6\u00a5\u00b1");
            txt4.setTypeface(type_telugu, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("O\u00b8\u00efv\u00b1\u00bfv\u00c0     320");
            txt5.setTypeface(type_telugu,Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("O\u00cd\u00b6\u00a2\u00c1\u00fd\u00f6   13.45S\u00b8\u00f1");
            txt6.setTypeface(type_telugu,Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("q\u00d2\u00f1d\u00bd\u00b4m   5.94S\u00b8\u00f1");
            txt7.setTypeface(type_telugu,Typeface.BOLD);
            // As in the Tamil branch, txt7 drops to 10 while txt4–txt6 stay at 14 because its
            // label string is longer.
            txt7.setTextSize(10);
            txt7.setText("O\u00b8\u00b1\u00d0\u00ec\u00cb\u00c8\u00acf\u00c9\u00f1d\u00b3v\u00c0 47.72S\u00b8\u00f1");
            txt8.setTypeface(type_telugu, Typeface.BOLD);
            txt8.setText("O\u00b8\u00efv\u00b1\u00bfv\u00c0 \u00a3s\u00fb\u00b5Y\u00b6m: 36% O\u00cd\u00b6\u00a2\u00c1\u00fd\u00f6, 57% O\u00b8\u00b1\u00d0\u00ec\u00cb\u00c8\u00acf\u00c9\u00f1d\u00b3v\u00c0, 7% q\u00d2\u00f1d\u00bd\u00b6m\u00c0\u00f4");
            txt8.setTextSize(16);
            txt10.setTypeface(type_telugu, Typeface.BOLD);
            txt10.setText("\u00b6p\u00b1\u00bc\u00b6\u00a2\u00c3gA");
            txt10.setTextSize(16);
            txt11.setTypeface(type_telugu, Typeface.BOLD);
            txt11.setText("4-5 \u00b6p\u00c1\u00b9\u00b1\u00bfv\u00c0(125 S\u00b8\u00f1)");
            txt11.setTextSize(16);
            // The last branch also hides the reference view, so every listed language hides it and
            // only an unmatched language leaves it visible.
            txt12.setVisibility(View.GONE);
        }

    }
}
