package com.sytedor.phonecontactscall.adsData

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetworkUtils {

    // Host and port the connection check connects to: Google DNS, unless the system properties
    // networkcheck.host / networkcheck.port point a run elsewhere.
    @JvmField
    var checkHost: String = System.getProperty("networkcheck.host") ?: "8.8.8.8"
    @JvmField
    var checkPort: Int = Integer.getInteger("networkcheck.port", 53)

    // ✅ Step 1 – Check if device has an active, validated connection
    private fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        // Both capabilities are required, so a network the system has not yet validated counts as
        // unavailable.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    // ✅ Step 2 – Verify if Internet actually works (short socket connect)
    suspend fun isInternetAvailable(context: Context): Boolean {
        // The cheap capability check runs first, so no socket is opened when the system reports no
        // usable network.
        if (!isNetworkAvailable(context)) return false
        return withContext(Dispatchers.IO) {
            try {
                // Try connecting to the Google DNS port
                val socket = java.net.Socket()
                // The connect times out after 1500 ms, and a timeout, like any IOException, yields
                // false.
                socket.connect(java.net.InetSocketAddress(checkHost, checkPort), 1500)
                socket.close()
                true
            } catch (e: java.io.IOException) {
                false
            }
        }
    }
}
