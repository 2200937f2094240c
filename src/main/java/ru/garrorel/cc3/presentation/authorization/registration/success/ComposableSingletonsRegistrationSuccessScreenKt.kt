/*
 * Composable that renders Content with a State built from a sample email and a no-op handler.
 */
package ru.garrorel.cc3.presentation.authorization.registration.success

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val `lambda-1622674754`: @Composable () -> Unit = {
    val email = "sample@inbox.example"
    val state = State(email)
    Content(
        state,
        { },
    )
}
