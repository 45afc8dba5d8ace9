/*
 * A null at any step (context, service or active network) gives false, since only an exact true
 * passes the comparison.
 */
package bravevel.student.network_connection

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network; false without a context.
 */
object Connection {
    fun isInternetAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
