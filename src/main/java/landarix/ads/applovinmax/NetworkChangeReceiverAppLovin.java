/*
 * Turns connectivity broadcasts into true or false values on AppLovinAdManager.connectionFlag:
 * true when the mobile or Wi-Fi network reports CONNECTED, and false otherwise. Any exception or
 * error is caught and ignored, so the flag keeps its old value.
 */
package landarix.ads.applovinmax;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChangeReceiverAppLovin extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.e("internet!!!", "onReceive:");
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Either network type may be absent on the device (e.g. no mobile radio)
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                    || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                Log.e("internet!!!", "onReceive:  internet connected");
                // LiveData.setValue must be called on the main thread, where onReceive runs by
                // default.
                AppLovinAdManager.connectionFlag.setValue(new Boolean(true));
            } else {
                Log.e("internet!!!", "onReceive: not internet connection");
                AppLovinAdManager.connectionFlag.setValue(new Boolean(false));
            }
        } catch (Exception | Error e) {
        }
    }
}
