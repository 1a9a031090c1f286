/*
 * Calls each StringUtils helper once with small inputs and compares its result with the same value
 * built by hand from concatenation and the toString of the objects passed. Android objects come
 * from Robolectric's application context, and logged text is read back through ShadowLog.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Xml;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.mail.Header;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    // Each helper builds what its name and comment say.
    @Test
    public void helpersBuildWhatTheirNamesSay() throws Exception {
        // A delta of 0 demands that the float be exactly 10.
        assertEquals(10f, StringUtils.mapValue(5, 2, 3, 1), 0f);
        assertEquals("a:b", StringUtils.concatColon("a", "b"));
        assertEquals("ab", StringUtils.concat("a", "b"));
        assertEquals("xab", StringUtils.appendBoth(new StringBuilder("x"), "a", "b"));
        assertEquals("s", StringUtils.stringBuilderWithString("s").toString());

        Fragment fragment = new Fragment();
        // Objects are appended through their toString, so the expected text is built from the
        // fragment's own.
        assertEquals("<" + fragment + ">", StringUtils.fragmentBuild("<", fragment, ">"));
        StringUtils.appendAndLog(new StringBuilder("f="), fragment, "tag");
        assertEquals("f=" + fragment, ShadowLog.getLogsForTag("tag").get(0).msg);

        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        list.setLayoutManager(layout);
        // The result is the builder's text, a space, the view, then the adapter, layout manager
        // and context; no adapter is set, so "null" appears.
        assertEquals("v: " + list + ", adapter:null, layout:" + layout + ", context:" + context,
                StringUtils.appendViewDescription(list, new StringBuilder("v:")));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next() moves the parser onto the start tag, so the position description names a real
        // place in the input.
        parser.next();
        assertEquals("p" + parser.getPositionDescription() + "!", StringUtils.appendParserPosition(parser, new StringBuilder("p"), "!"));

        // Adding the same name and value twice keeps both entries, so duplicates are not merged;
        // each entry is InternetHeaders' nested header type, checked by class name.
        List<Header> headers = new ArrayList<>();
        StringUtils.addHeader("X-Curso", "Inglés", headers);
        StringUtils.addHeader("X-Curso", "Inglés", headers);
        assertEquals(2, headers.size());
        assertEquals("javax.mail.internet.InternetHeaders$InternetHeader", headers.get(0).getClass().getName());
        assertEquals("X-Curso", headers.get(0).getName());
        assertEquals("Inglés", headers.get(0).getValue());
    }
}
