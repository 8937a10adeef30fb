/*
 * Reports device RAM from ActivityManager.MemoryInfo in whole gigabytes, with getTotalMemoryGb
 * reading getMemoryInfo's totalMem.
 */
package com.sytedor.phonecontactscall

import android.app.ActivityManager
import android.content.Context
import kotlin.math.roundToInt

object MemoryUtils {

    @JvmStatic
    fun getTotalMemoryGb(context: Context): Int {
        val ramBytes = getMemoryInfo(context).totalMem
        // Uses decimal units: 3_800_000_000 bytes gives 3.8, rounded to 4; anything below 0.5
        // rounds to 0 and is lifted to 1.
        val ramGb = ramBytes / 1_000_000_000.0 // Convert bytes to GB
        return maxOf(ramGb.roundToInt(), 1) // Ensure minimum of 1GB
    }

    @JvmStatic
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    @JvmField
    val runtime: Runtime = Runtime.getRuntime()
}
