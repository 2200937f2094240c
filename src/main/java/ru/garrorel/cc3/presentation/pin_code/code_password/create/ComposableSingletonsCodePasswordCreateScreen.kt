package ru.garrorel.cc3.presentation.pin_code.code_password.create

import androidx.compose.runtime.Composable

// Renders the screen root with a default state and a no-op intent handler.
internal val rootPreviewContent: @Composable () -> Unit = { Root(state = State(), emitter = {}) }
