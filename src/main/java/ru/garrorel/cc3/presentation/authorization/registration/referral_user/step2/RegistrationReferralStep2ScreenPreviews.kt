/*
 * Shows `Root` in IDE previews with a no-op emitter, so UI events go nowhere.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun RegistrationReferralStep2Default() {
    Root(
        state = State(),
        emitter = {},
    )
}

/**
 * Only `isRulesChecked` differs from the default `State`, so the two previews isolate that flag's
 * rendering.
 */
@Preview(showBackground = true)
@Composable
fun RegistrationReferralStep2WithFlag() {
    Root(
        state = State(
            isRulesChecked = true,
        ),
        emitter = {},
    )
}
