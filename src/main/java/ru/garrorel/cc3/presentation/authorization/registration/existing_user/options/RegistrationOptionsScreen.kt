/*
 * Renders the registration options for an existing user and connects them to
 * RegistrationOptionsViewModel through ViewModelScreen. Taps are turned into Intent values and
 * passed to the emitter. State read from the ViewModelScreen scope decides whether the QR dialog
 * appears. One-off Effect values are handled only in RegistrationOptionsScreen, which turns them
 * into the navigation callbacks or an activity launch. Content is pure layout, and CardButton is
 * the shared tile for the link and QR actions.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import ru.garrorel.cc3.presentation.authorization.utils.CoralQrCodeDialog
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Wraps Content in the same ViewModelScreen but registers no effect handler, so only the
 * state-driven layout is exercised here.
 */
@PreviewScreenSizes
@Preview
@PreviewLightDark
@PreviewFontScale
@Composable
private fun Preview() {
    CoralTheme {
        ViewModelScreen(RegistrationOptionsViewModel::class) {
            Content(
                state = state,
                emitter = emitter
            )
        }
    }
}

@Composable
fun RegistrationOptionsScreen(
    navigateBack: () -> Unit,
    navigateToRegistrationForm: () -> Unit
) {
    ViewModelScreen(RegistrationOptionsViewModel::class) {
        // The text for the StartActivityEffect toast comes from the effect itself and is shown
        // only through the onError callback passed to startActivity.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()

                is Effect.NavigateToRegistrationFormEffect -> navigateToRegistrationForm()

                is Effect.StartActivityEffect -> context.startActivity(
                    intent = effect.intent,
                    onError = {
                        context.showToast(effect.errorText)
                    }
                )
            }
        }
        Content(
            state = state,
            emitter = emitter
        )
    }
}

/**
 * Content does not change state itself; it reads state and reports every user action only through
 * emitter.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // The close icon emits ClickBackAppBarIntent instead of calling navigateBack, so leaving the
    // screen goes through the view model and comes back as an effect.
    CoralRegularAppBar(
        actions = {
            CoralIcon(modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                icon = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = { emitter(Intent.ClickBackAppBarIntent) })
        })

    // The Box's TopStart alignment is overridden by the column's align(Center), so the whole block
    // sits centred inside the padded area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l),
        Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth runs first and fixes the width at full, so the fraction in fillMaxSize
            // in practice only sets the height, as a share of the height the column offers.
            Image(
                painter = painterResource(id = R.drawable.img_registration_options),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(CoralTheme.dimens.registration.imageSizeFraction),
            )

            Text(
                modifier = Modifier.padding(
                    top = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.s
                ),
                text = stringResource(id = R.string.registration_options_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.headingXxs
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.registration_options_subtitle),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd
            )

            // This emits ClickButtonRegistrationFormIntent, which reaches the
            // navigateToRegistrationForm callback only if the view model answers with the matching
            // effect.
            CoralButton(
                modifier = Modifier
                    .padding(
                        top = CoralTheme.dimens.xxl,
                        bottom = CoralTheme.dimens.m
                    )
                    .fillMaxWidth(),
                appearance = ButtonAppearance.SecondaryDefault,
                text = stringResource(id = R.string.registration_options_button_manual),
                onClick = { emitter(Intent.ClickButtonRegistrationFormIntent) }
            )

            // Both tiles have weight(1f), so they split the width left after the spacing equally,
            // whatever their label lengths are.
            Row(
                horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
                verticalAlignment = Alignment.Top,
            ) {
                CardButton(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_app_link,
                    text = R.string.registration_options_button_link,
                    onClick = { emitter(Intent.ClickButtonLinkIntent) }
                )

                CardButton(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_app_qr,
                    text = R.string.registration_options_button_qr,
                    onClick = { emitter(Intent.ClickButtonQRIntent) }
                )
            }
        }
    }

    // The dialog's visibility belongs to state. Dismissing emits DismissDialogQRIntent rather than
    // hiding the dialog locally, and the link it shows also comes from state.
    if (state.isDialogVisible) {
        CoralQrCodeDialog(
            titleId = R.string.registration_options_dialog_title,
            link = state.link,
            onDismiss = { emitter(Intent.DismissDialogQRIntent) }
        )
    }

}

/**
 * This is a bordered, clickable tile showing an icon next to a label of at most two lines. The
 * caller's modifier is applied first, so weight and similar settings keep working.
 */
@Composable
fun CardButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () ->  Unit
) {
    // The border and ripple use the same roundedLg shape and come before background and padding,
    // so the ripple covers the whole tile and the padding stays inside the click area.
    Row(
        modifier = modifier
            .primaryBorder(CoralTheme.shapes.roundedLg)
            .rippleClickable(CoralTheme.shapes.roundedLg, onClick)
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
            .padding(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The vertical padding sits on the icon, not on the row, so the icon's height plus this
        // padding sets the tile's minimum height.
        Icon(
            modifier = Modifier
                .padding(
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.m
                )
                .size(CoralTheme.dimens.common.iconSize)
                .align(Alignment.CenterVertically),
            painter = painterResource(icon),
            contentDescription = null,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )

        // Labels longer than two lines are cut off by maxLines = 2.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = stringResource(text),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelMd,
            maxLines = 2
        )
    }
}
