/*
 * Copies a bundled asset into a file and chooses a cache directory, preferring external storage
 * when it is mounted.
 */
package cn.ralsavo.ampere.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {
    /**
     * A null fileName throws NullPointerException, which is not caught. An IOException during
     * open, read or write is only printed, and the method returns normally.
     */
    fun copyFiles(context: Context, fileName: String?, desFile: File) {
        var `is`: InputStream? = null
        var fos: OutputStream? = null
        try {
            val assets = context.applicationContext.assets
            `is` = assets.open(fileName!!)
            fos = FileOutputStream(desFile.absolutePath)
            val bytes = ByteArray(1024)
            var size = -1
            // read returns the byte count or -1 at the end, and only size bytes are written, so a
            // shorter final chunk writes no leftover data.
            while ((`is`.read(bytes).also { size = it }) != -1) {
                fos.write(bytes, 0, size)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun hasExternalStorage(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun getCacheDir(context: Context): File {
        val cacheFile: File
        if (hasExternalStorage()) {
            // Throws if externalCacheDir returns null despite the mounted state.
            cacheFile = context.externalCacheDir!!
        } else {
            cacheFile = context.cacheDir
        }
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        return cacheFile
    }
}
