/*
 * Builds the phone-number edit screen. PhoneEditScreen binds PhoneEditViewModel through
 * ViewModelScreen, forwards the incoming result as an intent, and turns each Effect into a caller
 * callback or a focus request. Root only draws the State it is given and reports every click and
 * text change as an Intent through emitter, so all decisions stay in the view model. One
 * FocusRequester is created in PhoneEditScreen and shared with the text field so the focus effect
 * can reach it. Preview renders Root with a fixed state and a no-op emitter.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralTitledText
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralPhoneTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Navigation entry point: the caller supplies result and three callbacks, and effects coming back
 * from the view model invoke them.
 */
@Composable
fun PhoneEditScreen(
    result: String,
    navigateBack: () -> Unit,
    navigateToMasks: () -> Unit,
    sendResult: (phoneNumber: String) -> Unit,
) {
    ViewModelScreen(PhoneEditViewModel::class) {
        // Passes the received result to the view model whenever it changes
        LaunchedEffect(result) {
            emitter(Intent.ReceiveResultIntent(result))
        }
        // remember keeps one FocusRequester across recompositions, so the instance the effect
        // handler calls is the same one passed to CoralPhoneTextField in Root.
        val focusRequester = remember { FocusRequester() }
        // Each effect becomes a call on the caller's lambdas or on the focus requester; the screen
        // itself performs no navigation.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> {
                    navigateBack()
                }

                is Effect.NavigateToMasksEffect -> {
                    navigateToMasks()
                }

                is Effect.SendResultEffect -> {
                    sendResult(effect.phoneNumber)
                }

                is Effect.FocusPhoneTextFieldEffect -> {
                    // Focus moves only once this requester is attached to the text field through
                    // the focusRequester argument in Root.
                    focusRequester.requestFocus()
                }
            }
        }
        Root(
            state = state,
            focusRequester = focusRequester,
            emitter = emitter
        )
    }
}

/**
 * Takes the whole State plus an emitter and holds no state of its own, which is what lets Preview
 * render it without a view model.
 */
@Composable
fun Root(
    state: State,
    focusRequester: FocusRequester,
    emitter: (Intent) -> Unit,
) {
    // imePadding lifts the column above the soft keyboard, so the bottom-aligned confirm button
    // stays visible while typing.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CoralRegularAppBar(
            title = stringResource(id = R.string.phone_edit_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) }
        )

        CoralTitledText(
            modifier = Modifier.padding(start = CoralTheme.dimens.l),
            title = stringResource(id = R.string.phone_edit_current_number_title),
            subtitle = {
                Text(
                    text = state.currentPhoneNumber,
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    maxLines = 1,
                    style = CoralTheme.typography.bodyMd,
                )
            })

        CoralHorizontalDivider()

        CoralPhoneTextField(
            modifier = Modifier.padding(
                horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m
            ),
            value = state.newPhoneNumber.number,
            labelText = LabelText(UiText(R.string.phone_edit_new_number_label)),
            mask = state.phoneNumberMask,
            hintText = state.newPhoneNumberHint,
            onCodeClick = { emitter(Intent.ClickButtonCountryCodeIntent) },
            onValueChanged = { emitter(Intent.ChangeTextPhoneNumberIntent(it)) },
            focusRequester = focusRequester,
        )

        // weight(1f) takes all remaining height in the Column, pushing the confirm button to the
        // bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        // enabled follows state.isEnableButton, so the view model decides when confirming is
        // allowed.
        CoralButton(
            modifier = Modifier
                .padding(CoralTheme.dimens.l)
                .fillMaxWidth(),
            text = stringResource(id = R.string.phone_edit_confirm_button_text),
            enabled = state.isEnableButton,
            onClick = { emitter(Intent.ClickButtonConfirmIntent) }
        )
    }
}

/**
 * The sample number "9990000000" has ten digits, matching the ten # slots in the "(###) ###-##-##"
 * mask.
 */
@Composable
@Preview
private fun Preview() {
    CoralTheme {
        Root(
            state = State(
                isEnableButton = true,
                phoneNumberMask = CompoundMask(phoneCode = "+7", phoneMask = "(###) ###-##-##"),
                newPhoneNumber = PhoneNumber(
                    countryCode = "+7",
                    number = "9990000000",
                )
            ),
            focusRequester = remember { FocusRequester() },
            emitter = {}
        )
    }
}
