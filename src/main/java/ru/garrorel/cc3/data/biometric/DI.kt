/*
 * Provides one shared BiometricManager, built from the Koin-supplied Context, for
 * BiometricSourceImpl.
 */
package ru.garrorel.cc3.data.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import org.koin.core.annotation.Single

@Single
fun biometricManager(context: Context): BiometricManager {
    return BiometricManager.from(context)
}
