// Stand-in for the outside ad / "game box" SDK that MainActivity calls and no registry serves:
// only the member the app calls; it sends no request.
package utils.gamebox.req;

import android.app.Activity;

public class ProtocolBase {
    public static void postRequest(Activity activity) {
    }
}
