/*
 * Checks PictureBookNavigator.mapStatus against a table of server status to expected result. The
 * table includes the out-of-range values -1 and 99, which both map to 0.
 */
package com.dorronex.xblbook.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PictureBookNavigatorTest {

    /** Server status to client status; HomeFragment also takes it as an album type's minimum book count. */
    @Test
    public void mapStatus() {
        int[][] pairs = {{-1, 0}, {0, 0}, {1, 0}, {3, 1}, {4, 6}, {5, 1}, {6, 0}, {99, 0}};
        for (int[] p : pairs) {
            assertEquals("status " + p[0], p[1], PictureBookNavigator.mapStatus(p[0]));
        }
    }
}
