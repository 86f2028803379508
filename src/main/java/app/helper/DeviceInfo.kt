/*
 * Reads two device identifiers, the IMEI and the first non-loopback local IP address of a chosen
 * family. Both functions return null instead of throwing when a value can't be read.
 */
package app.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Locale

object DeviceInfo {
    @SuppressLint("HardwareIds")
    fun getDeviceImei(context: Context): String? {
        // From API 29 on, the method returns null without querying the telephony service.
        if (Build.VERSION.SDK_INT >= 29) {
            return null
        }
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }

        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ?: return null

        return try {
            // API 26 and above read imei, while older levels fall back to deviceId; any exception,
            // such as a SecurityException, is logged and yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.imei
            } else {
                telephonyManager.deviceId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Walks every interface and its addresses in enumeration order and returns the first
     * non-loopback match: an Inet4Address when useIpv4 is set, otherwise an Inet6Address.
     */
    fun getLocalIpAddress(useIpv4: Boolean): String? {
        try {
            var hostAddress: String?
            var isIpv4: Boolean
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                val inetAddresses = networkInterface.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        hostAddress = inetAddress.hostAddress
                        isIpv4 = inetAddress is Inet4Address
                        // A null host string on any non-loopback address ends the whole search
                        // with null, even if a later address would match.
                        if (hostAddress == null) return null
                        if (useIpv4) {
                            if (isIpv4) {
                                return hostAddress
                            }
                        } else {
                            if (inetAddress is Inet6Address) {
                                // The IPv6 scope suffix is cut off, so fe80::1%wlan0 becomes
                                // fe80::1; only addresses without a suffix are uppercased.
                                val delim = hostAddress.indexOf('%')
                                return if (delim < 0)
                                    hostAddress.uppercase(Locale.getDefault())
                                else
                                    hostAddress.substring(0, delim)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
