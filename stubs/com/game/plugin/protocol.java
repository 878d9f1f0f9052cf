// Stand-in for the outside ad / "game box" SDK that MainActivity calls and no registry serves:
// only the member the app calls, doing nothing.
package com.game.plugin;

import android.app.Activity;

public class protocol {
    public static void r(Activity activity) {
    }
}
