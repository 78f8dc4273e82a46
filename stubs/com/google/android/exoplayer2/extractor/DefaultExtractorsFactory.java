// Stand-in for ExoPlayer 2's DefaultExtractorsFactory (com.google.android.exoplayer2), not served by any registry.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
