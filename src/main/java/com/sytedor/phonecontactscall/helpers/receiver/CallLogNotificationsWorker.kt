/*
 * Posts a missed-call notification from WorkManager input data. doWork reads the action, count and
 * number from inputData and requires the app to hold READ_CALL_LOG. Only for the
 * UPDATE_MISSED_CALL_NOTIFICATIONS action does it create a high-importance channel and post a
 * notification that opens MainActivity. Every other path returns failure, so the work is reported
 * as failed when the permission is missing or the action differs.
 */
package com.sytedor.phonecontactscall.helpers.receiver

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Process
import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.sytedor.phonecontactscall.R
import com.sytedor.phonecontactscall.helpers.CallContactAvatarHelper
import com.sytedor.phonecontactscall.ui.activity.MainActivity

class CallLogNotificationsWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val action = inputData.getString("M_EXTRA_ACTION")
        // The count is used only when it is stored as an Int; a missing key or a value of another
        // type, such as a Long, falls back to 0.
        val missedCallCount = inputData.keyValueMap.getOrElse("MISSED_CALL_COUNT") { 0 } as? Int ?: 0
        val missedCallNumber: String = inputData.getString("MISSED_CALL_NUMBER").toString()

        // The check runs against the app's own process id and uid, so it reflects whether the app
        // itself has been granted call log access.
        if (applicationContext.checkPermission(
                Manifest.permission.READ_CALL_LOG,
                Process.myPid(),
                Process.myUid()
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (action != null) {
                if (action == "UPDATE_MISSED_CALL_NOTIFICATIONS") {
                    val notificationManager =
                        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    val callContactAvatarHelper = CallContactAvatarHelper(applicationContext);

                    val soundUri =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    val channelId = "dialer_call_high_1"
                    val channel = NotificationChannel(
                        channelId,
                        "dialer_call_channel_high_1",
                        NotificationManager.IMPORTANCE_HIGH
                    )

                    // Creating a channel with an id that already exists does not add a second
                    // channel, so this can run on every execution of the work.
                    notificationManager.createNotificationChannel(channel)

                    val notification =
                        NotificationCompat.Builder(applicationContext, channelId).apply {
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                            setSmallIcon(R.drawable.ic_missed_calls);
                            setContentTitle("Missed call")
                            setContentText("You have $missedCallCount missed call(s) from $missedCallNumber");
                            setSound(soundUri);
                            val bundle = Bundle()
                            bundle.putBoolean("isFromNotification", true)
                            val contentIntent = Intent(applicationContext, MainActivity::class.java)
                            // Request code 0 together with FLAG_UPDATE_CURRENT reuses one
                            // PendingIntent and replaces its extras each time, rather than
                            // creating a new one per notification.
                            val pendingContentIntent = PendingIntent.getActivity(
                                applicationContext,
                                0,
                                contentIntent.putExtras(bundle),
                                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )

                            setContentIntent(pendingContentIntent)
                        }.build();

                    // Because the id is fixed, each new post replaces the previous missed-call
                    // notification instead of stacking another one.
                    val notificationId = 43; // Notification ID for the missed call notification
                    notificationManager.notify(
                        notificationId, notification
                    );
                    return Result.success();
                }
            }
            return Result.failure();
        }
        return Result.failure();
    }
}
