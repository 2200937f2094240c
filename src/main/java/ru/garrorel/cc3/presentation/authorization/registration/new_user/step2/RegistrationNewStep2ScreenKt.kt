/*
 * Renders RegistrationNewStep2Screen inside CoralTheme in four states for the Compose preview
 * pane, each with Russian locale and a background. Three previews pair a Consultant preview value
 * with an isSearchingConsultants flag, while the loading preview passes only isLoading.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Preview composables for the consultant, the consultant search, the consultant
// error state and the loading state of the second registration step.

@Preview(
    locale = "ru",
    showBackground = true
)
@Composable
private fun PreviewConsultant() {
    CoralTheme {
        RegistrationNewStep2Screen(
            consultant = Consultant.PreviewSuccess,
            isSearchingConsultants = false,

        )
    }
}

@Preview(
    locale = "ru",
    showBackground = true
)
@Composable
private fun SearchConsultant() {
    CoralTheme {
        // This is the only preview that sets isSearchingConsultants to true.
        RegistrationNewStep2Screen(
            consultant = Consultant.PreviewSearch,
            isSearchingConsultants = true,
        )
    }
}

@Preview(
    locale = "ru",
    showBackground = true
)
@Composable
private fun SearchConsultantError() {
    CoralTheme {
        // Consultant.PreviewError is paired with isSearchingConsultants set to false.
        RegistrationNewStep2Screen(
            consultant = Consultant.PreviewError,
            isSearchingConsultants = false,
        )
    }
}

@Preview(
    showBackground = true,
    locale = "ru"
)
@Composable
private fun PreviewLoading() {
    CoralTheme {
        // Every other parameter falls back to the screen's defaults, so no consultant is supplied.
        RegistrationNewStep2Screen(
            isLoading = true,
        )
    }
}
