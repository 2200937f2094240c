/*
 * Reports whether the app currently holds the given permission, returning true only when the
 * platform check yields PERMISSION_GRANTED.
 */
package ru.garrorel.cc3.data.platform

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import org.koin.core.annotation.Single

@Single
class PermissionChecker(
    private val context: Context
) {

    fun check(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
