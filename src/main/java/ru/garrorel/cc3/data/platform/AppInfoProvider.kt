/*
 * Reads the installed package's version name from the package manager and returns an empty string
 * when none is declared.
 */
package ru.garrorel.cc3.data.platform

import android.content.Context
import android.content.pm.PackageInfo
import org.koin.core.annotation.Single

@Single
class AppInfoProvider(
    private val context: Context
) {
    fun getAppVersion(): String {
        val info: PackageInfo = context
            .packageManager.getPackageInfo(context.packageName, 0)
        return info.versionName ?: ""
    }
}
