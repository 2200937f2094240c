/*
 * Wraps the androidx FileProvider to turn a filesystem path into a content URI. The authority is
 * the package name plus ".provider", which has to match a provider declared for the app.
 */
package ru.garrorel.cc3.data.platform

import android.content.Context
import android.net.Uri
import org.koin.core.annotation.Single
import java.io.File

@Single
class FileProvider(
    private val context: Context
) {
    fun getUriForFile(path: String): Uri {
        return androidx.core.content.FileProvider.getUriForFile(
            /* context = */ context,
            /* authority = */ "${context.packageName}$AUTHORITY_SUFFIX",
            /* file = */ File(path)
        )
    }

    companion object {

        const val AUTHORITY_SUFFIX = ".provider"
    }
}
