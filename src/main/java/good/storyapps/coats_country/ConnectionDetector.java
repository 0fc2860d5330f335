/*
 * Reports whether the device has a connected active network by asking the system
 * ConnectivityManager, through the stored Context, on each call; a missing active network gives
 * false rather than an error.
 */
package good.storyapps.coats_country;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context) {
        _context = context;
    }

    /**
     * True when the ConnectivityManager reports an active network that is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
