/*
 * Shows a strong-biometric prompt and passes its outcome to one of three callbacks, and builds a
 * settings intent for enrolling biometrics. launchBiometricAuthentication builds the prompt text
 * from resources and attaches a callback that routes success, cancellation and other errors, then
 * starts authentication. createEnrollIntent stands apart and picks the settings screen by API
 * level.
 */
package ru.garrorel.cc3.presentation.pin_code.utils

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ru.garrorel.cc3.presentation.resources.R

fun launchBiometricAuthentication(
    activity: FragmentActivity,
    onSuccess: () -> Unit,
    onFailure: (Int, CharSequence) -> Unit,
    onCancel: () -> Unit
) {
    // The main executor runs the callbacks on the UI thread, so the lambdas may update UI
    // directly.
    val executor = ContextCompat.getMainExecutor(activity)

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(activity.getString(R.string.pin_code_input_biometric_title))
        .setSubtitle(activity.getString(R.string.pin_code_input_biometric_subtitle))
        .setNegativeButtonText(activity.getString(R.string.pin_code_input_biometric_cancel))
        .setAllowedAuthenticators(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        )
        .build()

    val biometricPrompt = BiometricPrompt(activity, executor,
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onSuccess()
            }

            override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
                // A user dismissal or a cancel-button tap counts as a cancel, not a failure; any
                // other code goes to onFailure with its message.
                when (errorCode) {
                    BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> onCancel()
                    else -> onFailure(errorCode, errorString)
                }
            }
        }
    )

    biometricPrompt.authenticate(promptInfo)
}

fun createEnrollIntent(): Intent {
    // ACTION_BIOMETRIC_ENROLL and its authenticators extra exist only from API 30 (R); older
    // devices get the general security settings.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
            putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
        }
    } else {
        Intent(Settings.ACTION_SECURITY_SETTINGS)
    }
}
