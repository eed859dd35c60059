/*
 * Formats the hardware address of the interface named wlan0 as two-digit lowercase hex bytes
 * joined by colons, for example bytes 0x0A, 0xFF giving "0a:ff".
 */
package unnamed;

import android.content.Context;

import java.net.NetworkInterface;

/**
 * MAC address of the wlan0 interface, read from the network interfaces.
 */
public class WifiMacProvider {

    public static String getMacAddress(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            // A missing interface or an interface with no address gives "", as does any exception.
            if (address == null) {
                return "";
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                if (mac.length() > 0) {
                    mac.append(':');
                }
                // The mask turns each signed byte into a value from 0 to 255 before formatting.
                mac.append(String.format("%02x", b & 0xff));
            }
            return mac.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
