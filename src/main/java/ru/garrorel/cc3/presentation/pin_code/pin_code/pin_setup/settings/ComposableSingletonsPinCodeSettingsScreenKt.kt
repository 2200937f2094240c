/*
 * Supplies a composable that previews the settings screen Root with the biometric option visible.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Its emitter is a remembered empty lambda that ignores emitted values.
 */
internal val lambda878437794: @Composable () -> Unit = @Composable {
	// Preview Content UI Component
	Root(
		state = State(
			isBiometricVisible = true
		),
		emitter = remember { {} }
	)
}
