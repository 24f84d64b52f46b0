package com.zalterex.retailer.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtils {

    /**
     * A readable file path for the uri: a file uri gives its own path; a content uri is copied
     * into the cache folder and that copy's path is returned. Null when it can't be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            val name = displayName(context, uri) ?: "picked_${System.currentTimeMillis()}"
            val dir = File(context.cacheDir, "picked").apply { mkdirs() }
            val file = File(dir, "${System.currentTimeMillis()}_${name.replace('/', '_')}")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun displayName(context: Context, uri: Uri): String? = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }.getOrNull()
}
