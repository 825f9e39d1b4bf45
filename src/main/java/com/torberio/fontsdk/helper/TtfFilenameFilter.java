/*
 * Accepts directory entries whose names end in .ttf, case-sensitive; getCustomLocalFonts uses it
 * to find loose font files.
 */
package com.torberio.fontsdk.helper;

import java.io.File;
import java.io.FilenameFilter;

class TtfFilenameFilter implements FilenameFilter {
    final FontManager manager;

    TtfFilenameFilter(FontManager fontManager) {
        this.manager = fontManager;
    }

    @Override
    public boolean accept(File file, String str) {
        return str.endsWith(".ttf");
    }
}
