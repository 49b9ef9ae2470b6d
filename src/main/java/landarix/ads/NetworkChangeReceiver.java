/*
 * Listens for connectivity broadcasts and publishes, as a Boolean in AdManager.connectionFlag,
 * whether mobile data or Wi-Fi is currently connected.
 */
package landarix.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {



    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.e("internet!!!", "onReceive:");

        // Any Exception or Error in the check is caught and ignored below, leaving connectionFlag
        // at its previous value.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either network being CONNECTED is enough; for example, mobile disconnected and Wi-Fi
            // connected sets true.
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                Log.e("internet!!!", "onReceive:  internet connected");
                AdManager.connectionFlag.setValue(new Boolean(true));
            }
            else {
                Log.e("internet!!!", "onReceive: not internet connection");
                AdManager.connectionFlag.setValue(new Boolean(false));
            }
        } catch (Exception | Error e) {

        }
    }
}
