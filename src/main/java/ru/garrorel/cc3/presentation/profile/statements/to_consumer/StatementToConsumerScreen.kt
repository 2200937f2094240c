/*
 * Builds the screen for a statement to a consumer: three rules, personal and contact fields filled
 * from State, an agreement switch and a confirm button. StatementToConsumerScreen hosts
 * StatementToConsumerViewModel through ViewModelScreen, maps each Effect to a navigation callback
 * or a toast, and hands state and emitter to Root. Root adds the app bar and lets
 * CoralCoverCrossfade pick between the loading cover and Content by coverState. Root and Content
 * take no navigation callbacks, so every tap becomes an Intent sent through emitter, and
 * navigation happens only when an Effect comes back.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.consumeBottomBarHeight
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.toAnnotated
import ru.garrorel.cc3.presentation.base.utils.Annotation
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Key that pairs the underlined, clickable link style with the contact-info description when it is
 * passed to toAnnotated in Content.
 */
private const val LINK_TAG = "link"

/**
 * Entry point used by navigation. The four lambdas are called only from the effect handler below,
 * never from the UI tree, so each route change depends on the view model emitting the matching
 * Effect.
 */
@Composable
fun StatementToConsumerScreen(
    navigateBack: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToSuccess: () -> Unit,
    restartApp: () -> Unit,
) {
    ViewModelScreen(StatementToConsumerViewModel::class) {
        // Each Effect type maps to exactly one action. Only ShowToastEffect carries data, its
        // text, which is shown with the context available in the ViewModelScreen scope.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.NavigateToProfileEffect -> navigateToProfile()
                is Effect.NavigateToSuccessEffect -> navigateToSuccess()
                is Effect.ShowToastEffect -> context.showToast(effect.text)
                is Effect.RestartAppEffect -> restartApp()
            }
        }

        // state and emitter come from the ViewModelScreen scope. Root is public and takes plain
        // values, so Preview can call it with a default State and an emitter that does nothing.
        Root(state, emitter)
    }
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // The status-bar, bottom-bar and keyboard insets are applied once here, so they hold for both
    // the app bar and whichever branch the crossfade shows.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .consumeBottomBarHeight()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back arrow sends ClickBackAppBarIntent instead of calling navigateBack. The screen
        // leaves only if the view model answers with NavigateBackEffect.
        CoralRegularAppBar(
            stringResource(R.string.statement_to_transfer_title),
            { emitter(Intent.ClickBackAppBarIntent) },
        )

        // The content lambda is used only for the state that shows the screen body. The cover
        // lambda draws the loading cover.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = ComposableSingletonsStatementToConsumerScreenKt.`lambda$1697438500`,
        )
    }
}

@Composable
private fun Content(state: State, emitter: (Intent) -> Unit) {
    // The Box stacks two children: the scrolling form first and the confirm button second. Because
    // the button comes later and is aligned to the bottom, it is drawn over the lower part of the
    // form.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The scroll state is remembered, so the scroll position survives recomposition. The
        // bottom padding from the common dimens adds space after the last item of the form.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = CoralTheme.dimens.l)
                .padding(
                    top = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.common.columnContentBottomPadding,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(bottom = CoralTheme.dimens.xl),
                text = stringResource(R.string.statement_to_consumer_title),
                style = CoralTheme.typography.labelLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )

            Text(
                text = stringResource(R.string.statement_to_consumer_main_description),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            // Bordered card with the three rule bullets. The spacers sit between items only, so no
            // gap is left after the last bullet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .primaryBorder()
                    .padding(CoralTheme.dimens.l),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BulletPoint(R.string.statement_to_consumer_rule_1)
                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
                BulletPoint(R.string.statement_to_consumer_rule_2)
                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
                BulletPoint(R.string.statement_to_consumer_rule_3)
            }

            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

            Text(
                modifier = Modifier.padding(vertical = CoralTheme.dimens.l),
                text = stringResource(R.string.statement_to_consumer_personal_info_title),
                style = CoralTheme.typography.labelLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )

            // None of the text fields gets a change callback, and each value comes straight from
            // State. What they show changes only when the view model publishes new state. All are
            // passed enabled = false and marked required.
            CoralTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.name,
                labelText = LabelText(UiText(R.string.app_person_name), isRequired = true),
                enabled = false,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.surname,
                labelText = LabelText(UiText(R.string.app_person_surname), isRequired = true),
                enabled = false,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.patronymic,
                labelText = LabelText(UiText(R.string.app_person_patronymic), isRequired = true),
                enabled = false,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.coralId,
                labelText = LabelText(UiText(R.string.app_person_coral_id), isRequired = true),
                enabled = false,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

            Text(
                modifier = Modifier.padding(vertical = CoralTheme.dimens.l),
                text = stringResource(R.string.statement_to_consumer_contact_info_title),
                style = CoralTheme.typography.labelLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            // The string is read into a local so it can be turned into annotated text, with the
            // LINK_TAG entry giving the link its underline.
            val description = stringResource(id = R.string.statement_to_consumer_info_description)
            // Tapping the link sends ClickButtonPersonalInfoIntent. Any response to it comes only
            // from the view model through an Effect.
            Text(
                text = description.toAnnotated(
                    LINK_TAG to Annotation.Link(
                        style = SpanStyle(textDecoration = TextDecoration.Underline),
                        onClick = { emitter(Intent.ClickButtonPersonalInfoIntent) },
                    ),
                ),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            CoralTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.email,
                labelText = LabelText(UiText(R.string.app_email), isRequired = true),
                enabled = false,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.phoneNumber,
                labelText = LabelText(UiText(R.string.app_person_phone_number), isRequired = true),
                enabled = false,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            Row(
                modifier = Modifier.padding(vertical = CoralTheme.dimens.m),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight lets the agreement text take all the width the switch leaves, so a
                // long text wraps instead of pushing the switch off screen.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.statement_to_consumer_agreement),
                    style = CoralTheme.typography.bodyMd,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                )

                // The switch shows state.isAgreementChecked and only emits the new value. It moves
                // only once state carries that value back.
                CoralSwitch(
                    isChecked = state.isAgreementChecked,
                    onCheckedChange = { emitter(Intent.ChangeCheckedAgreementIntent(it)) },
                )
            }
        }

        // The button is enabled by the same flag as the switch. So ClickButtonConfirmIntent can be
        // sent only while state.isAgreementChecked is true.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomCenter),
            text = stringResource(R.string.statement_to_consumer_button),
            size = ButtonSize.Lg,
            appearance = ButtonAppearance.PrimaryDefault,
            enabled = state.isAgreementChecked,
            onClick = { emitter(Intent.ClickButtonConfirmIntent) },
        )
    }
}

/**
 * text is a string resource id, resolved with stringResource. Each bullet is a dot in the primary
 * action colour, a small gap, then the rule text, aligned to the top so the dot stays by the first
 * line.
 */
@Composable
fun BulletPoint(text: Int) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.app_dot),
            style = CoralTheme.typography.labelSm,
            color = CoralTheme.colors.actionBackgroundColorPrimarySolidNormal,
        )
        Spacer(modifier = Modifier.width(CoralTheme.dimens.s))
        Text(
            text = stringResource(text),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }
}

/**
 * The preview renders Root with a default State and an emitter that does nothing, so taps in the
 * preview have no effect.
 */
@CoralLongPreview
@Composable
private fun Preview() {
    CoralTheme {
        Root(state = State()) {}
    }
}
