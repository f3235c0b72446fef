/*
 * Holds shared string constants used as keys. The first group names record fields: ids, a time
 * stamp, a caption and a deleted flag. The second group names the languages, one lowercase key
 * each, such as "english" or "hindi". Callers use these constants so every place spells a key the
 * same way.
 */
package com.obvobex.dianexus.util;

public class Key {

    public static final String KEY_ID = "id";
    public static final String KEY_MAIN_TID = "main_tid";
    public static final String KEY_SUB_ID = "sub_id";
    public static final String KEY_TIME_STAMP = "time_stamp";
    public static final String KEY_LAN_CAPTION = "lan_caption";
    public static final String KEY_SUB_TID = "sub_tid";
    public static final String KEY_LANG_TID = "lang_tid";
    public static final String KEY_DELETED = "deleted";

    public static final String KEY_ENGLISH = "english";
    public static final String KEY_TELUGU = "telugu";
    public static final String KEY_HINDI = "hindi";

    public static final String KEY_BENGALI = "bengali";
    public static final String KEY_MARATI = "marati";
    public static final String KEY_TAMIL = "tamil";
    public static final String KEY_KANNADA = "kannada";
    public static final String KEY_MALAYALAM = "malayalam";
    public static final String KEY_GUJARATI = "gujarati";
    public static final String KEY_ORIYA = "oriya";
    public static final String KEY_PUNJABI = "punjabi";
}
