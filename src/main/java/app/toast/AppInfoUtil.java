package app.toast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.torvivio.rtywhdjjsaed.body.QwApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Facts about the installed app and the device.
 */
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    /** The channel (the vest type) from the manifest meta-data CHANNEL. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf keeps a numeric CHANNEL, which the manifest delivers as a number,
                // usable as text.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // "" when CHANNEL is absent or the package cannot be read.
        return "";
    }

    /** The app's package name (the vest bag name). */
    public static String getPackageName() {
        return QwApplication.appContext.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            // versionName can be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device id (ANDROID_ID). */
    public static String getDeviceID() {
        return Settings.Secure.getString(QwApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The first non-loopback IPv4 address of the device, or "" when there is none. */
    public static String getIpAddress() {
        try {
            // getNetworkInterfaces can return null with no interfaces. Collections.list then
            // throws NullPointerException, which the catch turns into "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // The first match in enumeration order wins; IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException ignored) {
        }
        return "";
    }
}
