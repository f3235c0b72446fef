/*
 * Shows one diet-tip screen whose headings and value rows are rewritten in a regional script
 * chosen by the language stored in the patient's session. onCreate inflates the layout, reads the
 * doctor name and the "language" entry from a Patient_Session, and looks up eleven TextViews. It
 * then runs at most one of ten equals branches. The matching branch loads a font file from assets,
 * sets typeface, text and size on ten of the views, and hides txt12. A language outside those ten
 * leaves every view as the layout defines it, and all of this is rebuilt on each onCreate.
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
 * Its only callback is onCreate, so a language change made while the screen is showing appears
 * only after the activity is created again.
 */
public class West_tips extends AppCompatActivity {

    /**
     * Filled only in onCreate through findViewById. The numbering follows neither the view ids nor
     * screen order: txt4 to txt7 map to val1 to val4, txt1 to textView4 and txt12 to reference, so
     * check the mapping below before editing a branch.
     */
    TextView txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt10,txt11,txt12,txt1;
    /**
     * Built from this activity in onCreate and used for both the action-bar title and the
     * user-details map.
     */
    Patient_Session sessionn;
    /**
     * Read once from the session map and compared by exact, case-sensitive String.equals, so
     * "hindi" or a value with surrounding spaces matches no branch.
     */
    String language;

    /**
     * Order matters here: the layout must be set before any findViewById, or each lookup returns
     * null and the first setTypeface in a branch throws. The session must exist before the title
     * and the language are read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the views that the lookups below search. It must stay ahead of them.
        setContentView(R.layout.activity_west_tips);
        sessionn = new Patient_Session(this);
        // The title comes from the session's doctor name rather than a resource, and it is set the
        // same way whatever the language.
        getSupportActionBar().setTitle(sessionn.getDoctorName());
        // Only the "language" key of this map is read in this class.
        HashMap<String, String> user = sessionn.getUserDetails();
        // The entry must be present and non-null, because each branch calls equals on it directly.
        language=user.get("language");

        // Each cast assumes the layout declares that id as a TextView. A different widget type
        // throws ClassCastException here, before any language branch runs.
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
        // The reference view is the only one every matched branch hides. It stays visible for a
        // language that matches no branch.
        txt12=(TextView)findViewById(R.id.reference);

        // Regional texts are encoded for the bundled legacy fonts
        if(language.equals("Hindi")) {
            // Created anew on every onCreate, so a rotation loads it again. Passing Typeface.BOLD
            // makes the TextView apply synthetic bold when the font file has no bold face. Hindi
            // sizes, in sp: 24 for txt1, 22 for txt2, 16 for txt3 and the four value rows, and 18
            // for txt8, txt10 and txt11.
            Typeface hindi = Typeface.createFromAsset(getAssets(),  "fonts/KRDV010___hindi_fonts.TTF");
            txt1.setTypeface(hindi,Typeface.BOLD);
            // Each literal renders correctly only under the typeface set just before it. The
            // Marathi branch uses this same literal with a different font file, so keep every
            // string paired with its own branch's font.
            txt1.setText("if'pe");
            txt1.setTextSize(24);
            txt2.setTypeface(hindi,Typeface.BOLD);
            txt2.setText("uk'rk@iksgk");
            txt2.setTextSize(22);
            txt3.setTypeface(hindi,Typeface.BOLD);
            txt3.setTextSize(16);
            txt3.setText("iks\"k.kkRed Lkkjka'k");
            txt4.setTypeface(hindi,Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("dSyksjh         270");
            txt5.setTypeface(hindi,Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("olk    7-03 xzk-");
            txt6.setTypeface(hindi,Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("çksVhu   5-74 xzk-");
            txt7.setTypeface(hindi,Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("dkcksZ-     46-05 xzk-");
            txt8.setTypeface(hindi,Typeface.BOLD);
            // This is the longest Hindi line, which is why it gets 18 rather than the 16 of the
            // value rows above it.
            txt8.setText("dSyksjh dk foHkktu% 23 Áfr'kr olk] 68 Áfr'kr dkcksZgkbM\u00aasV rFkk 8 Áfr'kr çksVhu");
            txt8.setTextSize(18);
            txt10.setTypeface(hindi,Typeface.BOLD);
            txt10.setText("ijksls tkus okyk Hkkx");
            txt10.setTextSize(18);
            txt11.setTypeface(hindi,Typeface.BOLD);
            txt11.setText("1 di \u00bc245 xzk-\u00bd");
            txt11.setTextSize(18);
            // GONE removes the reference view from layout so it takes no space, unlike INVISIBLE.
            // Every one of the ten branches does this as its last step.
            txt12.setVisibility(View.GONE);


        }
        else if(language.equals("Gujarati")) {
            // The asset path must match the file name exactly, including spaces, hyphens and case.
            // createFromAsset looks the font up by that path.
            Typeface gujarati = Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF");
            txt1.setTypeface(gujarati,Typeface.BOLD);
            txt1.setText("J[:8 s5¬`RDf");
            txt1.setTextSize(24);
            txt2.setTypeface(gujarati,Typeface.BOLD);
            txt2.setTextSize(22);
            txt2.setText(";JFZGM GF:TMq5F{\\VF");
            txt3.setTypeface(gujarati,Typeface.BOLD);
            txt3.setTextSize(16);
            txt3.setText("gI]l8=XG, ;DZL");
            txt4.setTypeface(gujarati,Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("S[,MZL          \u00ba*_");
            txt5.setTypeface(gujarati,Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("O[8sRZALf     *P_# U|FP");
            txt6.setTypeface(gujarati,Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("›M8LG   5P*$ U|FP");
            txt7.setTypeface(gujarati,Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("SFA\";P       $KP_5 U|FP");
            txt8.setTypeface(gujarati,Typeface.BOLD);
            txt8.setText("S[,MZL A|[S0FpG o \u00ba#@ O[8sRZALf &(@ SFA\"; (@ \u203aM8LG ");
            txt8.setTextSize(18);
            txt10.setTypeface(gujarati,Typeface.BOLD);
            txt10.setText(";FDFgI 5LZ;6G]\\ SN");
            txt10.setTextSize(18);
            txt11.setTypeface(gujarati,Typeface.BOLD);
            txt11.setText("\u00ba$5 U|FPGM ! S5");
            txt11.setTextSize(18);
            txt12.setVisibility(View.GONE);

        }
        else if(language.equals("Marathi")) {
            // Sizes are the same as the Hindi branch (24, 22, 16, 18). txt1 reuses the Hindi
            // literal exactly, and only the font file differs.
            Typeface marathi = Typeface.createFromAsset(getAssets(), "fonts/k0100m--marathi fonts -.TTF");
            txt1.setTypeface(marathi, Typeface.BOLD);
            txt1.setText("if'pe");
            txt1.setTextSize(24);
            txt2.setTypeface(marathi, Typeface.BOLD);
            txt2.setTextSize(22);
            txt2.setText("uk'rks@iksgs");
            txt3.setTypeface(marathi, Typeface.BOLD);
            txt3.setTextSize(16);
            txt3.setText("iks\"k.kfo\"k;d lkjka'k");
            txt4.setTypeface(marathi, Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("dWyjh         270");
            txt5.setTypeface(marathi, Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("pjch     7-03xzW-");
            txt6.setTypeface(marathi, Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("çfFku   5-74xzW-");
            txt7.setTypeface(marathi, Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("dcksZnds      46-05xzW-");
            txt8.setTypeface(marathi, Typeface.BOLD);
            txt8.setText("dWyjhps fooj.k% 23 Vô¢¢ pjch] 68 Vô¢¢ dcksZnds] 8 Vô¢¢ çfFkus-");
            txt8.setTextSize(18);
            txt10.setTypeface(marathi, Typeface.BOLD);
            txt10.setText("ok<i vkdkj");
            txt10.setTextSize(18);
            txt11.setTypeface(marathi, Typeface.BOLD);
            txt11.setText("245 xzWepk 1 di ");
            txt11.setTextSize(18);
            txt12.setVisibility(View.GONE);

        }
        else if(language.equals("Punjabi")) {
            // Punjabi sizes step down by two: 22 for txt1, 20 for txt2, 14 for txt3 and the value
            // rows, and 16 for txt8, txt10 and txt11. Within each branch the order of setTypeface,
            // setText and setTextSize does not matter.
            Typeface punjabi = Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf");
            txt1.setTypeface(punjabi, Typeface.BOLD);
            txt1.setText("p~Cm");
            txt1.setTextSize(22);
            txt2.setTypeface(punjabi, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("nwSqw/pohw");
            txt3.setTypeface(punjabi, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("pos\u00e6x s\u00b5Kyp");
            txt4.setTypeface(punjabi, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("kYlorI         270");
            txt5.setTypeface(punjabi, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("crbI     7.03gRwm");
            txt6.setTypeface(punjabi, Typeface.BOLD);
            txt6.setTextSize(14);
            // The leading space is part of the displayed text and shifts this row one character
            // relative to txt5 and txt7.
            txt6.setText(" pRotIn   5.74gRwm");
            txt7.setTypeface(punjabi, Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("kwrbo.       46.05gRwm");
            txt8.setTypeface(punjabi, Typeface.BOLD);
            txt8.setText("kYlorI vµf : 23% crbI, 68% kwrbohweIfRyt, 8% pRotIn");
            txt8.setTextSize(16);
            txt10.setTypeface(punjabi, Typeface.BOLD);
            txt10.setText("sriv\u00b5g dw Awkwr");
            txt10.setTextSize(16);
            txt11.setTypeface(punjabi, Typeface.BOLD);
            txt11.setText("245 gRwm dw 1 k~p");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);

        }
        else if(language.equals("Malayalam")) {
            // Sizes follow the Punjabi branch except txt8, which stays at 18 while txt10 and txt11
            // use 16.
            Typeface malyalam = Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf");
            txt1.setTypeface(malyalam, Typeface.BOLD);
            txt1.setText("É¿ßEÞùí");
            txt1.setTextSize(22);
            txt2.setTypeface(malyalam, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("dÉÞÄW/æÉÞÙÞ");
            txt3.setTypeface(malyalam, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("çÉÞ×µ¢ ºáøáAJßW");
            txt4.setTypeface(malyalam, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("µçÜÞùß     270");
            txt5.setTypeface(malyalam, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("æµÞÝáMí     7.03d·Þ¢");
            txt6.setTypeface(malyalam, Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("çdÉÞGàX  5.74d·Þ¢");
            txt7.setTypeface(malyalam, Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("µÞVÌíØ       46.05d·Þ¢");
            txt8.setTypeface(malyalam, Typeface.BOLD);
            txt8.setText("\u00b5\u00e7\u00dc\u00de\u00f9\u00df \u00d5\u00df\u00cd\u00bc\u00c8\u00a2: 23% \u00e6\u00b5\u00de\u00dd\u00e1M\u00ed, 68 % \u00b5\u00deV\u00cc\u00ed\u00d8\u00ed,   8 % \u00e7d\u00c9\u00deG\u00e0X");
            txt8.setTextSize(18);
            txt10.setTypeface(malyalam, Typeface.BOLD);
            txt10.setText("Õß{OáK ¥{Õí");
            txt10.setTextSize(16);
            txt11.setTypeface(malyalam, Typeface.BOLD);
            txt11.setText("245 d·ÞÎßæa 1 µMí");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);

        }
        else if(language.equals("Oriya")) {
            // Sizes follow the Punjabi branch except txt7, the only value row lowered to 12 while
            // the others stay at 14.
            Typeface oriya = Typeface.createFromAsset(getAssets(), "fonts/BRHORI- oriya fonts.TTF");
            txt1.setTypeface(oriya, Typeface.BOLD);
            txt1.setText("f\u00b8\u00c8\u2022i");
            txt1.setTextSize(22);
            txt2.setTypeface(oriya, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("sLÇn ÑhÇSe/ÑfÇtÇ");
            txt3.setTypeface(oriya, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00d1f\u00d3\u00bb\u00c8\u2022La\u00c7 g\u00c8rk\u2013g\u00c2\u00cb");
            txt4.setTypeface(oriya, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("L\u00e8\u00c7\u00d1m\u00c7l\u00c9     270");
            txt5.setTypeface(oriya, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("\u00d1s\u00efts\u00c7l     7.03N\u00ea\u00c7i");
            txt6.setTypeface(oriya, Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("ÑfêÇVÈe   5.74NêÇi");
            txt7.setTypeface(oriya, Typeface.BOLD);
            txt7.setTextSize(12);
            txt7.setText("LÇÑgÔÇtÇBÑXêV       46.05NêÇi");
            txt8.setTypeface(oriya, Typeface.BOLD);
            txt8.setText("xk\u2013\u00d1tDb\u00c8g\u00c7 L\u00e8\u00c7\u00d1m\u00c7l\u00c9: 23% \u00d1s\u00efts\u00c7l, 68% L\u00c7\u00d1g\u00d4\u00c7t\u00c7B\u00d1X\u00eaV, 8% \u00d1f\u00ea\u00c7V\u00c8e");
            txt8.setTextSize(16);
            txt10.setTypeface(oriya, Typeface.BOLD);
            txt10.setText("f\u00eac\u00c7e Ll\u00c8g\u00c7 A\u00c7L\u00c7l");
            txt10.setTextSize(16);
            txt11.setTypeface(oriya, Typeface.BOLD);
            txt11.setText("245 N\u00ea\u00c7i\u00fcl 1 Lf\u00fc");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);

        }
        else if(language.equals("Kannada")) {
            // Sizes are the smallest of any branch: 16 for both headings, 14 for txt3, txt8, txt10
            // and txt11, 10 for txt4 to txt6, and 9 for txt7.
            Typeface kannada = Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf");
            txt1.setTypeface(kannada, Typeface.BOLD);
            // The run of spaces inside this literal is displayed, so it widens the heading rather
            // than being trimmed.
            txt1.setText("\u00a5\u00c0\u00b2\u00d1\u00aa\u00c0\u00c4   \u00a8s\u00c1g\u00c0w\u00c3Ai\u00c0\u00c4");
            txt1.setTextSize(16);
            txt2.setTypeface(kannada, Typeface.BOLD);
            txt2.setTextSize(16);
            txt2.setText("G\u00a5\u00c0\u00ba\u00c1g\u00c0/C\u00aa\u00c0\u00aeQ\u00cc");
            txt3.setTypeface(kannada, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00a5\u00cb\u00b6\u00d7P\u00c0 \u00b8\u00c1g\u00c1A\u00b1\u00c0");
            txt4.setTypeface(kannada, Typeface.BOLD);
            txt4.setTextSize(10);
            txt4.setText("P\u00c1\u00e5\u00af\u00c9\u00c6\u00c3j         270");
            txt5.setTypeface(kannada, Typeface.BOLD);
            txt5.setTextSize(10);
            txt5.setText("PÉƧÄâ   7.03UÁæA");
            txt6.setTypeface(kannada, Typeface.BOLD);
            txt6.setTextSize(10);
            txt6.setText("\u00a5\u00c9\u00c7\u00e6\u00c3n\u00a3\u00ef\u00ec 5.74U\u00c1\u00e6A");
            txt7.setTypeface(kannada, Typeface.BOLD);
            txt7.setTextSize(9);
            txt7.setText("P\u00c1\u00a8\u00c9\u00c6\u00c3\u00f0\u00ba\u00c9\u00caq\u00c9\u00e6m\u00ef\u00ec    46.05U\u00c1\u00e6A");
            txt8.setTypeface(kannada, Typeface.BOLD);
            txt8.setText("P\u00c1\u00e5\u00af\u00c9\u00c6\u00c3j \u00ab\u00a8s\u00c0d\u00a3\u00c9 : 23% P\u00c9\u00c6\u00a7\u00c4\u00e2, 68% P\u00c1\u00a8\u00c9\u00c6\u00c3\u00f0\u00ba\u00c9\u00caq\u00e6\u00c9m\u00ef\u00ec, 8% \u00a5\u00c9\u00c7\u00e6\u00c3n\u00a3\u00ef\u00ec");
            txt8.setTextSize(14);
            txt10.setTypeface(kannada, Typeface.BOLD);
            txt10.setText("¸ÉÃ«¸ÀÄªÀ UÁvæÀ ");
            txt10.setTextSize(14);
            txt11.setTypeface(kannada, Typeface.BOLD);
            txt11.setText("1 UÁæA 245 PÀ¥ï");
            txt11.setTextSize(14);
            txt12.setVisibility(View.GONE);

        }
        else if(language.equals("Bengali")) {
            // Sizes are identical to the Punjabi branch: 22, 20, 14 for txt3 through txt7, and 16
            // for the last three.
            Typeface bengali = Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF");
            txt1.setTypeface(bengali, Typeface.BOLD);
            txt1.setText("š[ÆW¡³");
            txt1.setTextSize(22);
            txt2.setTypeface(bengali, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("\u0161\u00f8\u00e0t\u00a1\u00b9\u00e0\u00c5-\u00ec\u0161\u00e0\u00d2\u00e0");
            txt3.setTypeface(bengali, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("šå[Ê¡¹ Îà¹Î}ìÛ¡š");
            txt4.setTypeface(bengali, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("A¡¸àº[¹         270");
            txt5.setTypeface(bengali, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("W¡[¤¢     7.03Nøà");
            txt6.setTypeface(bengali, Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00ec\u0161\u00f8\u00e0[i\u00a1>   5.74N\u00f8\u00e0");
            txt7.setTypeface(bengali, Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("A¡à¤¢       46.05Nøà");
            txt8.setTypeface(bengali, Typeface.BOLD);
            txt8.setText("A\u00a1\u00b8\u00e0\u00ba[\u00b9\u00b9 \u00ae\u00e0U>: 23 \u00c5t\u00e0}\u00c5 \u00eb\u00d1\u201c\u00d2 \u0161\u0192\u00e0=\u00a2, 68 \u00c5t\u00e0}\u00c5 A\u00a1\u00e0\u00a4\u00a2, 8 \u00c5t\u00e0}\u00c5 \u00eb\u0161\u00f8\u00e0i\u00a1\u00a1\u00fa");
            txt8.setTextSize(16);
            txt10.setTypeface(bengali, Typeface.BOLD);
            txt10.setText("\u0161[\u00b9\u00ec\u00a4\u00c5\u00ec>\u00b9 \"\u00e0A\u00a1\u00e0\u00b9");
            txt10.setTextSize(16);
            txt11.setTypeface(bengali, Typeface.BOLD);
            txt11.setText("245 N\u00f8\u00e0\u00ec\u00b3\u00b9 1 A \u00e0\u0161");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);

        }
        else if(language.equals("Tamil")) {
            // Tamil sizes: 22 and 20 for the headings, 14 for txt3, 12 for txt4 to txt6, 10 for
            // txt7, and 16 for txt8, txt10 and txt11.
            Typeface tamil = Typeface.createFromAsset(getAssets(), "fonts/brhtamrn_0.ttf");
            txt1.setTypeface(tamil, Typeface.BOLD);
            txt1.setText("§ÁüÌ");
            txt1.setTextSize(22);
            txt2.setTypeface(tamil, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("\u00b8\u00a1\u00a8\u00c4\u00af\u00bd\u00d7/\u00ab\u00c5\u00f8 \u00af\u00f4\u00d2\u00c1\u00a1");
            txt3.setTypeface(tamil, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("°ð¼îºòÐ ÍÕì¸õ ");
            txt4.setTypeface(tamil, Typeface.BOLD);
            txt4.setTextSize(12);
            txt4.setText("¸§Ä¡Ã¢¸û    270");
            txt5.setTypeface(tamil, Typeface.BOLD);
            txt5.setTextSize(12);
            txt5.setText("\u00a6\u00b8\u00a1\u00d8\u00f4\u00d2    7.03\u00b8\u00a2\u00c3\u00a1\u00f5");
            txt6.setTypeface(tamil, Typeface.BOLD);
            txt6.setTextSize(12);
            txt6.setText("\u00d2\u00c3\u00be\u00f5   5.74\u00b8\u00a2\u00c3\u00a1\u00f5");
            txt7.setTypeface(tamil, Typeface.BOLD);
            txt7.setTextSize(10);
            // The \n inside this literal forces txt7 onto two lines, with the number on the
            // second. No other value row in any branch does this.
            txt7.setText("\u00b8\u00a1\u00f7\u00a7\u00c0\u00a1\u00a8\n\u2020\u00f0\u00a7\u00c3\u00f0\u0160  46.05\u00b8\u00a2\u00c3\u00a1\u00f5");
            txt8.setTypeface(tamil, Typeface.BOLD);
            txt8.setText("\u00b8\u00a7\u00c4\u00a1\u00c3\u00a2 \u00c5\u00a2\u00c5\u00c3\u00ed\u00b8\u00fb: 23% \u00a6\u00b8\u00a1\u00d8\u00f4\u00d2, 68% \u00b8\u00a1\u00f7\u00a7\u00c0\u00a1\u00a8\u2020\u00f0\u00a7\u00c3\u00f0\u0160, 8% \u00d2\u00c3\u00be\u00f5");
            txt8.setTextSize(16);
            txt10.setTypeface(tamil, Typeface.BOLD);
            txt10.setText("\u00c0\u00c3\u00a2\u00c1\u00a1\u00c8\u00f8 \u00ab\u00c7\u00d7 ");
            txt10.setTextSize(16);
            txt11.setTypeface(tamil, Typeface.BOLD);
            txt11.setText("245 \u00b8\u00a2\u00c3\u00a1\u00f5 \u00af\u00fb\u00c7 1 \u00a7\u00b8\u00a1\u00f4\u00a8\u00c0");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);

        }
        else if(language.equals("Telugu")) {
            // This is the last branch; if none matched, the method ends with the layout's own
            // text, fonts and sizes untouched. Sizes follow the Punjabi branch except txt7 at 10.
            Typeface telugu = Typeface.createFromAsset(getAssets(), "fonts/brhtelrn.ttf");
            txt1.setTypeface(telugu, Typeface.BOLD);
            txt1.setText("¶p¦Û¶¢ÀA");
            txt1.setTextSize(22);
            txt2.setTypeface(telugu, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("Cv\u00b9\u00ea\u00b6\u00ae\u00b1\u00b5A/Cd\u00c0O\u00b5\u00c0v\u00c0");
            txt3.setTypeface(telugu, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("q\u00d0\u00a8\u00b5O\u00b8\u00b6\u00ae\u00b6\u00b1 \u00ab\u00b8\u00b1\u00b8\u00b1\u00b6\u00a5\u00b1");
            txt4.setTypeface(telugu, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("O\u00b8\u00efv\u00b1\u00bfv\u00c0     270");
            txt5.setTypeface(telugu, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("OͶ¢Áýö     7.03S¸ñ");
            txt6.setTypeface(telugu, Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("qÒñd½´m   5.74S¸ñ");
            txt7.setTypeface(telugu, Typeface.BOLD);
            txt7.setTextSize(10);
            txt7.setText("O\u00b8\u00b1\u00d0\u00ec\u00cb\u00c8\u00acf\u00c9\u00f1d\u00b3v\u00c0   46.05S\u00b8\u00f1");
            txt8.setTypeface(telugu, Typeface.BOLD);
            txt8.setText("O\u00b8\u00efv\u00b1\u00bfv\u00c0 \u00a3s\u00fb\u00b5Y\u00b6m: 23% O\u00cd\u00b6\u00a2\u00c1\u00fd\u00f6, 68% O\u00b8\u00b1\u00d0\u00ec\u00cb\u00c8\u00acf\u00c9\u00f1d\u00b3v\u00c0, 8% q\u00d2\u00f1d\u00bd\u00b6m\u00c0\u00f4");
            txt8.setTextSize(16);
            txt10.setTypeface(telugu, Typeface.BOLD);
            txt10.setText("\u00b6p\u00b1\u00bc\u00b6\u00a2\u00c3gA");
            txt10.setTextSize(16);
            txt11.setTypeface(telugu, Typeface.BOLD);
            // Uses the same 16 size as txt8 and txt10, though this literal is longer than the
            // Punjabi or Bengali ones for the same view.
            txt11.setText("1 O\u00b5\u00b6p\u00c1\u00fd\u00ea C\u00b6mS\u00b8 245 S\u00b8\u00f1\u00b6\u00a2\u00c0\u00c0v\u00c0");
            txt11.setTextSize(16);
            txt12.setVisibility(View.GONE);

        }

    }


}
