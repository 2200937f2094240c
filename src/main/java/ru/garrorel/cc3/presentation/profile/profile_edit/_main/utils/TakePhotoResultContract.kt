/*
 * Activity result contract that takes a photo. createIntent makes a cache file and a FileProvider
 * uri for it and asks the camera to write there. parseResult hands that uri back on success. The
 * uri passes between the two calls through a shared companion field, so createIntent must run
 * before parseResult, and only one capture at a time is tracked.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo with the camera app into a cache file named after the input and returns its uri,
 * or null when the photo is not taken.
 */
class TakePhotoResultContract : ActivityResultContract<String, Uri?>() {

    override fun createIntent(context: Context, input: String): Intent {
        // The input becomes the file name: the input avatar gives avatar.jpg in the cache
        // directory, and the same input reuses the same file.
        val file = File(context.cacheDir, "$input$PHOTO_EXTENSION")
        // The authority is the package name plus .provider. It must match a FileProvider declared
        // with that authority whose paths cover the cache directory, or this call throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}$AUTHORITY_SUFFIX", file)
        photoUri = uri
        // EXTRA_OUTPUT makes the camera write the full image to the uri, and the grant flags let
        // the camera app open that uri.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * The result intent is not read, because the image is already at photoUri. Any code other than
     * RESULT_OK, such as a cancel, gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        photoUri.takeIf { resultCode == Activity.RESULT_OK }

    companion object {
        /**
         * Kept outside the instance, because the screen builds a new contract on recomposition.
         */
        private var photoUri: Uri? = null
        private const val PHOTO_EXTENSION = ".jpg"
        private const val AUTHORITY_SUFFIX = ".provider"
    }
}
