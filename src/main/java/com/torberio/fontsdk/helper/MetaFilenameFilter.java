/*
 * Accepts directory entries whose names end in .meta, case-sensitive; loadFontsFromDir uses it to
 * find font metadata files.
 */
package com.torberio.fontsdk.helper;

import java.io.File;
import java.io.FilenameFilter;

class MetaFilenameFilter implements FilenameFilter {
    final FontManager manager;

    MetaFilenameFilter(FontManager fontManager) {
        this.manager = fontManager;
    }

    @Override
    public boolean accept(File file, String str) {
        return str.endsWith(".meta");
    }
}
