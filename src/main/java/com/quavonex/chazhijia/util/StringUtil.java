/*
 * Text helpers for the app's screens: emptiness checks that also treat blank text and the word
 * "null" as empty, number parsing with fallbacks, list joining and splitting, full-width to
 * half-width conversion, clipboard copying and version lookup.
 */
package com.quavonex.chazhijia.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.quavonex.chazhijia.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        // Blank means only whitespace after trim, so "  " counts as empty.
        return str == null || str.trim().isEmpty() || "null".equals(str);
    }

    /**
     * The value, or "" when it is empty.
     */
    public static String isFullDef(String str) {
        return isFullDef(str, "");
    }

    /**
     * The value, or the default when it is empty.
     */
    public static String isFullDef(String str, String def) {
        return isNullOrEmpty(str) ? def : str;
    }

    /**
     * The whole number the text holds, 0 when it holds none.
     */
    public static int getInt(String str) {
        return getInt(str, 0);
    }

    /**
     * The whole number the text holds, def when it holds none.
     */
    public static int getInt(String str, int def) {
        try {
            // Trimming first lets " 12 " give 12; null, "1.5" or text beyond int range throws a
            // RuntimeException and yields def.
            return Integer.parseInt(str.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static double getDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean isMobileNumber(String phone) {
        // Eleven digits: a leading 1, then a second digit from 3 to 9.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static Spanned toHtmlStr(String html) {
        return Html.fromHtml(html);
    }

    public static void copyStr(String str) {
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, str));
    }

    public static String listToString(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    public static List<String> stringToList(String str, String separator) {
        // The separator is a regular expression, and split drops trailing empties, so "a,b," gives
        // [a, b]; the returned list can be changed.
        return isNullOrEmpty(str) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(str.split(separator)));
    }

    public static String toCsvStr(List<String> list) {
        return listToString(list, ",");
    }

    /**
     * Half-width (DBC) forms of full-width characters.
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space becomes an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /**
     * The app's version name (type 1) or version code (any other type).
     */
    public static String getAppVersionName(int type, Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The version code is returned as decimal text.
            return type == 1 ? info.versionName : String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
