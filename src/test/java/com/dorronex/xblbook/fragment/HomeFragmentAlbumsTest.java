/*
 * Tests HomeFragment.buildPictureBookList directly on album JSON, with no activity. album() writes
 * one album with a type, a declared book count (Fbooknum), a jump type and `books` child entries,
 * and build() wraps albums in a list object parsed by Gson into PictureBookListBean. Each kept
 * album comes out as one header row followed by its book rows, so ids() flattens the rows to
 * compare their order.
 */
package com.dorronex.xblbook.fragment;

import com.dorronex.xblbook.bean.PictureBookListBean;
import com.dorronex.xblbook.model.PictureBook;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** buildPictureBookList on albums as /home/getList.app sends them. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentAlbumsTest {

    private static String album(String id, int type, int bookNum, int jumpType, int books) {
        StringBuilder content = new StringBuilder();
        for (int i = 1; i <= books; i++) {
            // For example, album("x", 4, 6, 0, 2) gives Fcontent [{"_id":"xb1"},{"_id":"xb2"}],
            // the comma being added only from the second book on.
            content.append(i > 1 ? "," : "").append("{\"_id\":\"").append(id).append("b").append(i).append("\"}");
        }
        return "{\"_id\":\"" + id + "\",\"Ftitle\":\"" + id + "\",\"Ftype\":" + type + ",\"Fbooknum\":" + bookNum
                + ",\"Fjumptype\":" + jumpType + ",\"Fcontent\":[" + content + "]}";
    }

    private static List<PictureBook> build(String... albums) {
        PictureBookListBean bean = new Gson().fromJson("{\"list\":[" + String.join(",", albums) + "]}", PictureBookListBean.class);
        return new HomeFragment().buildPictureBookList(bean.getList());
    }

    private static List<String> ids(List<PictureBook> rows) {
        List<String> ids = new ArrayList<>();
        for (PictureBook row : rows) {
            ids.add(row.getBookId());
        }
        return ids;
    }

    @Test
    public void albumsShortOfTheirTypesMinimumAreDropped() {
        // An empty album list gives null, not an empty list.
        assertNull(build());
        // Inputs are a null entry, a five-book type-4 album, an empty type-5 album, a type-1 album
        // with no content, a one-book type-3 album and a six-book type-4 album; only a3 and x4 are
        // kept. Positions read "type-index": x4's header is 4-1 and its sixth book 4-7. Its header
        // has showType -1 and its books carry the album type, 4.
        List<PictureBook> rows = build("null", album("a4", 4, 5, 0, 5), album("a5", 5, 0, 0, 0),
                "{\"_id\":\"an\",\"Ftype\":1}", album("a3", 3, 1, 0, 1), album("x4", 4, 6, 0, 6));
        assertEquals(List.of("a3", "a3b1", "x4", "x4b1", "x4b2", "x4b3", "x4b4", "x4b5", "x4b6"), ids(rows));
        assertEquals("3-1", rows.get(0).getPosition());
        assertEquals("4-1", rows.get(2).getPosition());
        assertEquals("4-7", rows.get(8).getPosition());
        assertEquals(-1, rows.get(2).getShowType());
        assertEquals(4, rows.get(3).getShowType());
        // A lone five-book type-4 album yields an empty list, not null.
        assertEquals(0, build(album("a4", 4, 5, 0, 5)).size());
    }

    @Test
    public void typeSixIsOneBlockAndMoreShowsOnlyWhenTheAlbumHasMoreBooks() {
        // The type-6 album becomes one row that carries its first book's id as extraId and its
        // jump type 3 as position. showMore is true for "more" because Fbooknum 3 exceeds its 2
        // books, and false for "all", where both are 2.
        List<PictureBook> rows = build(album("s", 6, 2, 3, 2), album("more", 1, 3, 0, 2), album("all", 1, 2, 0, 2));
        assertEquals(List.of("s", "more", "moreb1", "moreb2", "all", "allb1", "allb2"), ids(rows));
        PictureBook single = rows.get(0);
        assertEquals(6, single.getShowType());
        assertEquals("sb1", single.getExtraId());
        assertEquals("3", single.getPosition());
        assertTrue(rows.get(1).isShowMore());
        assertFalse(rows.get(4).isShowMore());
    }
}
