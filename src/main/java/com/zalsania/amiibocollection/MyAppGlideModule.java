/*
 * Registers an empty app-level Glide module through Glide's @GlideModule annotation processing.
 */
package com.zalsania.amiibocollection;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
