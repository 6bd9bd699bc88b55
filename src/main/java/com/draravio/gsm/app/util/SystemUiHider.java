package com.draravio.gsm.app.util;

/**
 * Hides the system UI of an activity; FullscreenActivity names only its type and this flag.
 */
public abstract class SystemUiHider {

    /**
     * Hide the navigation bar as well as the status bar.
     */
    public static final int FLAG_HIDE_NAVIGATION = 0x2;
}
