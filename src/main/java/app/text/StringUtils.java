/*
 * Static string helpers that mostly append objects (via their toString) or strings to a
 * StringBuilder and return its whole content. Where a builder is passed in, it is mutated, so
 * earlier text is kept in the result. Other helpers map a float linearly, add a mail header to a
 * list, or log a builder's content.
 */
package app.text;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.mail.internet.InternetHeaders;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static float mapValue(float value, float offset, float scale, float base) {
        // Computes (value - offset) * scale + base. For example, mapValue(5, 2, 3, 1) = 10.
        return ((value - offset) * scale) + base;
    }

    /**
     * Appends text shaped like " <view>, adapter:<a>, layout:<l>, context:<c>" and returns the
     * builder's full content, including anything already in it.
     */
    public static String appendViewDescription(RecyclerView rec1, StringBuilder stringBuilder) {
        stringBuilder.append(" " + rec1 + ", adapter:" + rec1.getAdapter() + ", layout:" + rec1.getLayoutManager() + ", context:" + rec1.getContext());
        return stringBuilder.toString();
    }

    /**
     * Null arguments become "null" through string concatenation rather than throwing.
     */
    public static String fragmentBuild(String str1, Fragment frag, String str2) {
        return str1 + frag + str2;
    }

    public static String concatColon(String comp, String txt) {
        // Joins comp and txt with a colon between them.
        return new StringBuilder(comp).append(':').append(txt).toString();
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String appendBoth(StringBuilder stringBuilder, String comp, String str) {
        stringBuilder.append(comp);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    /**
     * Adds the parser's position description, then str2, e.g. for building parse error messages.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder build, String str2) {
        build.append(parser.getPositionDescription());
        build.append(str2);
        return build.toString();
    }

    public static StringBuilder stringBuilderWithString(String s) {
        StringBuilder sb = new StringBuilder();
        return sb.append(s);
    }

    public static void addHeader(String name, String value, List list) {
        // The anonymous InternetHeaders subclass is only a way to construct its protected nested
        // InternetHeader. The new header goes into list, and the InternetHeaders object itself is
        // thrown away.
        new InternetHeaders() {{ list.add(new InternetHeader(name, value)); }};
    }

    /**
     * The fragment's toString is appended before logging, and str is used as the log tag, not the
     * message.
     */
    public static void appendAndLog(StringBuilder sb, Fragment f, String str) {
        sb.append(f);
        Log.d(str, sb.toString());
    }

}
