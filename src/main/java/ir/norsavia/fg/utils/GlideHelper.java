package ir.norsavia.fg.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members; all behaviour is inherited from AppGlideModule.
 */
public class GlideHelper extends AppGlideModule {
}
