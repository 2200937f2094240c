package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.simple.CoralRadioButton
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/* row click */
private fun rootLanguageClick(
    emitter: (Intent) -> Unit,
    item: State.CommunicationLanguageViewObject
) {
    // Only the item id is sent; which language ends up checked is decided by whoever handles the
    // intent.
    emitter(Intent.ClickItemLanguageIntent(item.id))
}

private fun rootRetryClick(
    emitter: (Intent) -> Unit,
    coverState: State.CoverState
) {
    // Precondition: call only while coverState is CoverState.Error, because any other state makes
    // this cast throw ClassCastException.
    emitter((coverState as State.CoverState.Error).retryIntent)
}

@Composable
private fun Header() {

    // Header has no container of its own, so the caller's layout decides how this Row and the
    // title below it are stacked.
    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically
    ) {
        /* header start */
        Text(
            text = stringResource(R.string.registration_step2_header_start),
            color = CoralTheme.colors.actionForegroundColorPrimaryNormal,
            style = CoralTheme.typography.headingMd,
        )

        /* header end */
        Text(
            modifier = Modifier.padding(start = CoralTheme.dimens.s),
            text = stringResource(R.string.registration_new_header_end),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
    }

    /* header title */
    Text(
        modifier = Modifier
            .padding(top = CoralTheme.dimens.xs)
            .padding(horizontal = CoralTheme.dimens.l),
        text = stringResource(R.string.registration_step2_title),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.headingXs,
    )
}

/**
 * Радио кнопка (переключатель)
 */
@Composable
private fun RadioRow(
    @StringRes title: Int,
    isChecked: Boolean,
    onClick: () -> Unit,
) {
    // rippleClickable comes before padding, so the ripple and the touch area also cover the padded
    // space around the text.
    Row(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = { onClick() },
            )
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        // Only the checked state is passed here; a tap anywhere on the row goes through the row's
        // onClick.
        CoralRadioButton(isChecked = isChecked)
    }
}
