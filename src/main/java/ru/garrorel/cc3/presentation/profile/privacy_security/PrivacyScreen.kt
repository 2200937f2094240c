/*
 * Builds the privacy and security settings screen in Jetpack Compose. PrivacyScreen attaches
 * PrivacyViewModel through ViewModelScreen, turns its effects into calls to the three navigation
 * lambdas, and passes state and emitter down to Root. Root draws the app bar above a crossfade
 * that shows either the loading or error cover or Content. Content lists a PIN code row and five
 * switch rows whose values come from state.privacy. Every user action leaves these composables
 * only as an Intent sent through emitter, so none of them changes state directly.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun PrivacyScreen(
    navigateBack: () -> Unit,
    navigateToPinCodeSetup: () -> Unit,
    navigateToPinCodeSettings: () -> Unit
) {
    ViewModelScreen(PrivacyViewModel::class) {
        // Each effect only calls the matching lambda supplied by the caller, so the actual
        // navigation lives outside this screen.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateToPinCodeSetupEffect -> navigateToPinCodeSetup()
                is Effect.NavigateToPinCodeSettingsEffect -> navigateToPinCodeSettings()
                is Effect.NavigateBackEffect -> navigateBack()
            }
        }

        // state and emitter come from the ViewModelScreen receiver scope, and the same pair is
        // passed unchanged to every child composable.
        Root(
            state,
            emitter
        )
    }
}

@Composable
internal fun Root(state: State, emitter: (Intent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back button does not call navigateBack itself. It only emits an intent, and leaving
        // the screen is driven by the NavigateBackEffect handled in PrivacyScreen.
        CoralRegularAppBar(
            title = stringResource(R.string.privacy_security_title),
            onBackClick = {
                emitter(Intent.ClickBackAppBarIntent)
            }
        )
        // The cover lambda receives the current coverState. Loading maps to a spinner and Error
        // maps to an error view, while the content lambda always renders the full settings list.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(
                    state = state,
                    emitter = emitter
                )
            },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> {
                        CoralProgress()
                    }

                    is State.CoverState.Error -> {
                        // Retry re-emits the intent stored inside the error state, so this screen
                        // does not need to know which operation failed.
                        CoralError(
                            errorData = coverState.errorData,
                            onRetry = {
                                emitter(coverState.retryIntent)
                            }
                        )
                    }
                }
            }
        )
    }
}

@Composable
internal fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // The Column has no scroll modifier, so the two headers and six fixed-height rows must fit on
    // screen.
    Column {
        Text(
            text = stringResource(R.string.privacy_security_header_safety),
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.xxl,
                    bottom = CoralTheme.dimens.l
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg
        )
        // The PIN row sends a single intent. Whether the setup or the settings destination opens
        // is decided by the effect that comes back, not here.
        PinCodeItem { emitter(Intent.ClickButtonPinCodeIntent) }

        Text(
            text = stringResource(R.string.privacy_security_header_settings),
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.xxl,
                    bottom = CoralTheme.dimens.l
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg
        )
        // Each switch shows the value read from state.privacy and forwards the new Boolean from
        // the switch inside a row-specific intent. The displayed value therefore follows state
        // rather than a local flag.
        PrivacyItem(
            item = stringResource(R.string.privacy_security_hide_email),
            isActive = state.privacy.hideEmail,
            onClick = { item -> emitter(Intent.ChangeCheckedEmailIntent(item)) }
        )
        PrivacyItem(
            item = stringResource(R.string.privacy_security_hide_phone),
            isActive = state.privacy.hidePhone,
            onClick = { item -> emitter(Intent.ChangeCheckedPhoneIntent(item)) }
        )
        PrivacyItem(
            item = stringResource(R.string.privacy_security_hide_messengers),
            isActive = state.privacy.hideMessengers,
            onClick = { item -> emitter(Intent.ChangeCheckedMessengersIntent(item)) }
        )
        PrivacyItem(
            item = stringResource(R.string.privacy_security_hide_purchases),
            isActive = state.privacy.hidePurchases,
            onClick = { item -> emitter(Intent.ChangeCheckedPurchasesIntent(item)) }
        )
        PrivacyItem(
            item = stringResource(R.string.privacy_security_deny_registration_by_phone),
            isActive = state.privacy.denyRegistrationByPhone,
            onClick = { item -> emitter(Intent.ChangeCheckedDenyRegistrationIntent(item)) }
        )
    }
}

@Composable
internal fun PinCodeItem(onClick: () -> Unit) {
    // The Box makes the whole width clickable with a rectangular ripple and lets the divider
    // overlay the bottom edge of the row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .height(CoralTheme.dimens.common.itemHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the label take all free width, which pushes the arrow icon to the
            // end of the row.
            Text(
                text = stringResource(R.string.privacy_security_pin_code),
                modifier = Modifier
                    .padding(vertical = CoralTheme.dimens.l)
                    .weight(1f),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
            // The arrow has a null content description because the label text already describes
            // the row.
            Icon(
                painter = painterResource(R.drawable.ic_app_arrow_forward),
                contentDescription = null,
                modifier = Modifier.size(CoralTheme.dimens.xxl),
                tint = CoralTheme.colors.actionBackgroundColorNeutralSolidNormal
            )
        }
        CoralHorizontalDivider(Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Emits two siblings, a Row and then a divider, so in the caller's Column the divider sits below
 * the row rather than inside it. onClick receives whatever Boolean the switch reports.
 */
@Composable
internal fun PrivacyItem(
    item: String,
    isActive: Boolean,
    onClick: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CoralTheme.dimens.l)
            .height(CoralTheme.dimens.common.itemHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Row aligns its children to the top, so the label column and the switch each set
        // CenterVertically themselves to sit in the middle of itemHeight.
        Column(Modifier.weight(1f).align(Alignment.CenterVertically)
        ) {
            Text(
                text = item,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
        }
        // Only the switch is clickable in this row, unlike PinCodeItem, where the whole row
        // responds to a tap. The switch padding also gives the row its end margin.
        CoralSwitch(
            Modifier
                .align(Alignment.CenterVertically)
                .wrapContentSize()
                .padding(horizontal = CoralTheme.dimens.l),
            isActive,
            onClick
        )
    }
    // This divider uses the line thickness and a subtle border color directly, while PinCodeItem
    // uses CoralHorizontalDivider.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = CoralTheme.dimens.line,
        color = CoralTheme.colors.actionBorderColorNeutralSubtleNormal
    )
}

@Preview
@Composable
private fun Preview() {
    CoralTheme { }
}
