package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Loading state of the consultant step: a spinner above a localized caption.
 */
@Composable
private fun ConsultantLoading() {
    // This spacer sits outside the Column, so it goes into whatever layout calls this function. It
    // only pushes the content down when the caller stacks children vertically.
    Spacer(modifier = Modifier.height(90.dp))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The per-child align overrides the Column's Start alignment, so the spinner is centered.
        CircularProgressIndicator(
            modifier = Modifier.size(CoralTheme.dimens.common.loadingIndicatorSize)
                .align(Alignment.CenterHorizontally),
            color = CoralTheme.colors.contentForegroundColorPrimaryPrimary,
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

        // The caption is centered the same way, so it lines up under the spinner.
        Text(
            text = stringResource(R.string.registration_step2_consultant_loading),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodyMd,
        )
    }
}
