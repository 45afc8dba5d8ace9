/*
 * Downloads a file over HTTP into a bravevel folder under /sdcard, one request at a time, and
 * reports progress to a ResultReceiver passed in the intent. onStartCommand catches intents
 * carrying "stopService", sets the shared isCancelDownload flag and stops the service; other
 * intents are queued and run on the worker thread through onHandleIntent, which calls
 * startDownload. The copy loop checks the flag after each chunk, and onDestroy sends
 * CANCEL_DOWNLOAD when it is set.
 */
package bravevel.student.services

import android.app.IntentService
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.HttpURLConnection

class DownloadService : IntentService("DownloadService") {
    companion object{
        val UPDATE_PROGRESS = 8344
        val CANCEL_DOWNLOAD = 8345
    }
    lateinit var output: FileOutputStream
    lateinit var receiver: ResultReceiver
    var isCancelDownload=false


    override fun onHandleIntent(intent: Intent?) {
        // Clears any cancel left from an earlier request so a queued download is not aborted at
        // once.
        isCancelDownload=false
        val url = intent!!.getStringExtra("url")
        val moshafName = intent.getStringExtra("moshafName")
        // Stored in a field because onDestroy also sends to it.
        receiver = intent.getParcelableExtra<Parcelable>("receiver") as ResultReceiver
        startDownload(url!!,moshafName!!)
    }

    fun startDownload(urlToDownload: String, moshafName: String) {
        try {
            val sdcardRoot: String = "/sdcard"
            val iqraFolderRoot = "$sdcardRoot/bravevel/"
            // The name becomes the file name with ".pdf" appended.
            val targetFilePath=iqraFolderRoot+moshafName+".pdf"
            val baseCanonical = File(iqraFolderRoot).canonicalPath
            val targetCanonical = File(targetFilePath).canonicalPath
            // Comparing canonical paths rejects names that resolve outside the bravevel folder, such
            // as ones containing "../". The trailing separator stops a sibling folder like
            // "/sdcard/bravevel2" from passing the prefix test.
            if (!targetCanonical.startsWith(baseCanonical + File.separator)) {
                throw IOException("Invalid file name: $moshafName")
            }
        val url = URL(urlToDownload)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // A server that stops answering ends the download after 10 s, as the app's other requests do,
            // so that the queued ones still run.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.doOutput = false
            connection.setRequestProperty("Content-length", "0")
            connection.connect()


            val fileLength = connection.contentLength
            val input = BufferedInputStream(connection.inputStream)

            // If opening fails, mkdirs creates the folder and the open is retried once whatever
            // mkdirs returns; a second failure goes to the outer catch.
            output = try {
                FileOutputStream(targetFilePath)
            } catch (e: IOException) {
                e.printStackTrace()
                val bravevelFolder=File(iqraFolderRoot)
                if (bravevelFolder.mkdirs()){
                    FileOutputStream(targetFilePath)
                }else{
                    FileOutputStream(targetFilePath)
                }
            }
            val data = ByteArray(1024)
            var total: Long = 0
            var count: Int
            // The flag is checked after each read, so a cancel stops the copy after at most one
            // more 1024-byte read, which is then not written.
            while (input.read(data)
                    .also { count = it } != -1 && !isCancelDownload
            ) {
                total += count.toLong()
                // publishing the progress....
                val resultData = Bundle()
                // Percent of bytes read so far, computed in Long: 512000 of 1024000 bytes gives
                // 50.
                resultData.putInt("progress", (total * 100 / fileLength).toInt())
                receiver.send(UPDATE_PROGRESS, resultData)
                output.write(data, 0, count)
            }

            val file = File(targetFilePath)
            if (file.exists()) {

                // A cancelled download leaves only a partial file, so it is removed.
                if (isCancelDownload) {
                    file.delete()
                }
            }



            output.flush()
            output.close()
            input.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getMushafName(name: String): String{
        val parts=name.split(" ").toTypedArray()
        return parts.toString()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stop requests are handled here on the main thread and never queued, so the running loop
        // sees the flag while it copies.
        val isStopDownload = intent!!.getBooleanExtra("stopService", false)

        if (isStopDownload) {
            isCancelDownload = true
            stopSelf()
            return START_NOT_STICKY
        }
        // super queues the intent for onHandleIntent; IntentService is not restarted (START_NOT_STICKY).
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // The service can be destroyed before any download has set receiver, hence the
        // initialization check.
        if (this::receiver.isInitialized && (receiver != null)) {
            if (isCancelDownload) {
                // sending cancellation signal....
                receiver.send(CANCEL_DOWNLOAD, Bundle())
            }
        }
        super.onDestroy()
    }

}
