/*
 * Supplies a composable that previews the error screen's content.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Its remembered empty emitter ignores whatever Content emits.
 */
internal val lambda1333118542: @Composable () -> Unit = @Composable {
	// Preview Content UI Component
	Content(emitter = remember { {} })
}
