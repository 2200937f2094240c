package ru.garrorel.cc3.presentation.profile.privacy_security

import androidx.compose.runtime.Composable

// Renders the screen with a default state and a no-op intent handler.
internal val privacyScreenLambda: @Composable () -> Unit = {
    Root(State(), {})
}
