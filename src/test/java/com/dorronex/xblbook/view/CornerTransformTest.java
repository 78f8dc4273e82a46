/*
 * Checks that two CornerTransform objects with the same radius and corner type are equal, hash
 * alike and write the same Glide disk cache key. Changing either the radius or the corner type
 * must change all three.
 */
package com.dorronex.xblbook.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class CornerTransformTest {

    /**
     * Feeds the transform's key bytes into a fresh SHA-256 digest. Equal results mean Glide would
     * use the same disk cache entry for both transforms.
     */
    private static byte[] diskKey(CornerTransform transform) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transform.updateDiskCacheKey(digest);
        return digest.digest();
    }

    /** A cover rounded for the home list and for the detail page are two images in Glide's caches. */
    @Test
    public void otherRadiusOrCornersIsAnotherCacheKey() throws NoSuchAlgorithmException {
        CornerTransform home = new CornerTransform(51f, CornerTransform.CornerType.ALL);
        CornerTransform same = new CornerTransform(51f, CornerTransform.CornerType.ALL);
        // Glide's memory cache compares transformations with equals and hashCode, so both must
        // agree for equal settings.
        assertEquals(home, same);
        assertEquals(home.hashCode(), same.hashCode());
        assertArrayEquals(diskKey(home), diskKey(same));

        CornerTransform detail = new CornerTransform(20f, CornerTransform.CornerType.ALL);
        CornerTransform top = new CornerTransform(51f, CornerTransform.CornerType.TOP);
        assertNotEquals(home, detail);
        assertNotEquals(home, top);
        // MessageDigest.isEqual compares the digests byte for byte. False here shows that radius
        // 20 versus 51, and TOP versus ALL, each change the disk key.
        assertFalse(MessageDigest.isEqual(diskKey(home), diskKey(detail)));
        assertFalse(MessageDigest.isEqual(diskKey(home), diskKey(top)));
    }
}
