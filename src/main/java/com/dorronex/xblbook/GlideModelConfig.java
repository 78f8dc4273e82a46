/*
 * Extends AppGlideModule without overriding anything, so it adds no Glide options of its own.
 */
package com.dorronex.xblbook;

import com.bumptech.glide.module.AppGlideModule;

public class GlideModelConfig extends AppGlideModule {
}
