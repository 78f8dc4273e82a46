/*
 * Checks the generated DataBinderMapperImpl against the layout resources. The first test walks
 * every R.layout field and reads each root's android:tag. For layouts tagged "layout/<name>_0" it
 * binds both by id through inflate and by tag through bind, and expects exactly 28 such layouts.
 * The second test calls the mapper directly with a mismatched id and with an untagged view, then
 * inflates a layout that data binding does not know.
 */
package com.dorronex.xblbook;

import android.content.res.XmlResourceParser;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The app's mapper as data binding reaches it: DataBindingUtil.inflate (layout id) and bind (root tag). */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Wrapped in AppTheme so layouts that use theme attributes can inflate.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private static String rootTag(int layoutId) throws Exception {
        XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getLayout(layoutId);
        // Skips the prolog events until the root element's START_TAG. The empty loop body is all
        // that is needed.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        // Returns null when the root has no android:tag, which is how layouts without data binding
        // are recognised.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
    }

    @Test
    public void everyTaggedLayoutBindsByIdAndByTag() throws Exception {
        int bound = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            String tag = rootTag(id);
            // Layouts without a binding tag are skipped and not counted.
            if (tag == null || !tag.startsWith("layout/")) {
                continue;
            }
            // The tag must repeat the field name: field activity_about must carry
            // "layout/activity_about_0".
            assertEquals("layout/" + f.getName() + "_0", tag);
            ViewDataBinding byId = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(f.getName() + " by id", byId);
            // A fresh plain inflation, so bind has to find the binding from the root tag and not
            // from the id.
            assertNotNull(f.getName() + " by tag", DataBindingUtil.bind(inflater.inflate(id, null, false)));
            bound++;
        }
        // 28 pins the number of binding layouts, so adding or removing one changes this count.
        assertEquals("layouts in the mapper", 28, bound);
    }

    @Test
    public void wrongUntaggedAndUnknownLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View about = inflater.inflate(R.layout.activity_about, null, false);
        try {
            // The view carries activity_about's tag but activity_pay's id is asked for, and the
            // error message must name both.
            mapper.getDataBinder(null, about, R.layout.activity_pay);
            fail("a view of activity_about bound as activity_pay");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("activity_pay") && e.getMessage().contains("layout/activity_about_0"));
        }
        // Clearing the tag removes the one thing the mapper matches on.
        about.setTag(null);
        try {
            mapper.getDataBinder(null, about, R.layout.activity_about);
            fail("an untagged view bound");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // view_loading_view is not a binding layout, so inflate returns null and does not throw.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.view_loading_view, null, false));
    }
}
