package app.util

import android.content.Context
import app.model.FileModel
import java.io.File

/**
 * Finds the junk the app can reach: one row per cache folder that holds files, sized in MB.
 */
object JunkScanner {
    fun scan(context: Context): List<FileModel> =
        listOfNotNull(context.cacheDir, context.codeCacheDir, context.externalCacheDir).mapNotNull { dir ->
            val bytes = dir.walkTopDown().filter(File::isFile).sumOf(File::length)
            if (bytes == 0L) null else FileModel().apply {
                setName(dir.absolutePath)
                count = toMb(bytes.toDouble())
            }
        }

    /** The total MB of the selected rows. */
    fun selectedMb(files: List<FileModel>): Double = roundMb(files.filter { it.isSelect }.sumOf { it.count })

    private fun toMb(bytes: Double) = roundMb(bytes / (1024 * 1024))

    private fun roundMb(mb: Double) = Math.round(mb * 100) / 100.0
}
