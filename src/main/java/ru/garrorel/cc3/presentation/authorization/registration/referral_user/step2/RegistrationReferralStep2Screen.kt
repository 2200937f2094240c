/*
 * Renders the second step of referral registration: a password field, three agreement checkboxes,
 * a register button and a bottom sheet offered when the account is a duplicate.
 * RegistrationReferralStep2Screen gets the ViewModel from Koin and wraps its state and emitter in
 * a Builder. It also maps every Effect it receives to one of its navigation callbacks or to
 * clearing focus. Root draws the app bar and switches between Content and a loading or error
 * cover. Content and the helpers below never change state themselves: they show only what State
 * holds and send each user action as an Intent through the emitter.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.toAnnotated
import ru.garrorel.cc3.presentation.base.utils.Annotation
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import androidx.compose.material3.ExperimentalMaterial3Api

@Composable
fun RegistrationReferralStep2Screen(
    navigateBack: () -> Unit,
    navigateOutOfRegistration: () -> Unit,
    navigateToRules: () -> Unit,
    navigateToPolicyData: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToSuccess: (email: String) -> Unit,
    navigateToPasswordRecovery: () -> Unit,
    navigateToMakeChange: (
        surname: String,
        name: String,
        patronymic: String,
        email: String,
        phoneNumber: String,
        birthday: Long,
        genderId: String,
        countryId: String,
        city: String,
        numberProgram: String
    ) -> Unit,
    restartApp: () -> Unit
) {
    // Read here because Builder needs a Context, and composition locals can only be read during
    // composition.
    val context = LocalContext.current
    val viewModel = koinViewModel<RegistrationReferralStep2ViewModel>()
    // The builder shares the ViewModel's state and emitter, so Root below reads state and sends
    // intents through the builder rather than through the ViewModel directly.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Effects emitted by the ViewModel are forwarded into the builder's effectsHandler. The when
    // block registered on the builder below is where each of them is finally acted on.
    viewModel.handleEffects { builder.effectsHandler(it) }
    // Captured during composition because LocalFocusManager.current cannot be read inside the
    // effect lambda, which runs outside composition.
    val focusManager = LocalFocusManager.current
    // Each Effect maps to exactly one callback. For NavigateToMakeChangeEffect the arguments are
    // positional and mostly Strings, so their order must match navigateToMakeChange's signature.
    // Gender goes to genderId and consultantId to numberProgram, and a swapped pair would still
    // compile.
    builder
        .handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack.invoke()
                is Effect.NavigateOutOfRegistrationEffect -> navigateOutOfRegistration.invoke()
                is Effect.NavigateToRulesEffect -> navigateToRules.invoke()
                is Effect.NavigateToPolicyEffect -> navigateToPolicyData.invoke()
                is Effect.NavigateToSupportEffect -> navigateToSupport.invoke()
                is Effect.NavigateToPasswordRecoveryEffect -> navigateToPasswordRecovery.invoke()
                is Effect.NavigateToSuccessEffect -> navigateToSuccess.invoke(effect.email)
                is Effect.NavigateToMakeChangeEffect -> navigateToMakeChange.invoke(
                    effect.surname,
                    effect.name,
                    effect.patronymic,
                    effect.email,
                    effect.phoneNumber,
                    effect.birthday,
                    effect.gender,
                    effect.countryId,
                    effect.city,
                    effect.consultantId
                )

                is Effect.ClearFocusEffect -> focusManager.clearFocus()
                is Effect.RestartAppEffect -> restartApp.invoke()
            }
        }
    // Root gets only plain state and an emitter, with no ViewModel.
    Root(state = builder.state, emitter = builder.emitter)
}

/**
 * Because it needs no ViewModel, Root can be drawn from a bare State with a no-op emitter, as the
 * previews at the end do.
 */
@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // systemBarsPadding and imePadding keep both the app bar and the content clear of the system
    // bars and the soft keyboard.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow and the close icon send different intents. The ViewModel decides which
        // navigation effect, if any, follows from each.
        CoralRegularAppBar(
            onBackClick = { emitter.invoke(Intent.ClickBackAppBarIntent) },
            actions = {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    icon = R.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = { emitter.invoke(Intent.ClickActionCloseIntent) }
                )
            }
        )
        // While state.coverState holds a cover, the cover lambda draws either a progress indicator
        // or an error view in place of Content, with the change crossfaded; otherwise Content is
        // shown.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state = state, emitter = emitter) },
            cover = { cover ->
                when (cover) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error-> CoralError(errorData = cover.errorData) {
                        // Retry re-sends the intent stored in the Error cover, so what is retried
                        // is chosen by whoever built the error state, not by this screen.
                        emitter.invoke(cover.retryIntent)
                    }
                }
            }
        )
    }
}

/**
 * Lays out the form in a Box, so the register button can sit fixed at the bottom over the
 * scrolling column.
 */
@Composable
private fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // A click with no indication and its own interaction source makes taps on empty space send
    // ClickOutsideTextFieldIntent without a ripple. Any focus change that follows has to come back
    // from the ViewModel as ClearFocusEffect.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { emitter.invoke(Intent.ClickOutsideTextFieldIntent) }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Only this column scrolls. Its bottom padding leaves space, so the last checkbox can be
        // scrolled clear of the button that overlays the bottom of the Box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState(),
                )
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header pairs an accent-coloured start text with a plain trailing text on one
            // centred line.
            Row(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.registration_step2_header_start),
                    color = CoralTheme.colors.actionForegroundColorPrimaryNormal,
                    style = CoralTheme.typography.headingMd
                )
                Text(
                    modifier = Modifier.padding(start = CoralTheme.dimens.s),
                    text = stringResource(id = R.string.registration_referral_header_end),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd
                )
            }
            // The title and the password rules come straight from string resources and do not
            // depend on state.
            Text(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.xs
                ),
                text = stringResource(id = R.string.registration_step3_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.headingXs
            )
            Text(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.l
                ),
                text = stringResource(id = R.string.registration_step3_password_rules),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
            // The field is fully controlled: it shows state.passwordTextFieldData.text, and each
            // keystroke only sends ChangeTextPasswordIntent. Typed text appears only once the
            // ViewModel writes it back into State. Error flag and supporting text likewise come
            // from State, and keyboard Done and focus loss each send their own intent.
            CoralTextField(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                value = state.passwordTextFieldData.text,
                hintText = UiText(R.string.registration_step3_password_hint),
                labelText = LabelText(UiText(R.string.registration_step3_password_hint)),
                supportingText = state.passwordTextFieldData.supportingText,
                isError = state.passwordTextFieldData.isError,
                visualTransformation = if (state.isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { emitter.invoke(Intent.ClickKeyboardDoneIntent) }),
                trailingIcon = {
                    Icon(
                        painter = painterResource(
                            id = if (state.isPasswordVisible) {
                                // While the password is visible the crossed eye is drawn;
                                // otherwise the open eye is drawn. Both toggle through the same
                                // ClickButtonShowPasswordIntent.
                                R.drawable.ic_app_password_crossed_eye
                            } else {
                                R.drawable.ic_app_password_eye
                            }
                        ),
                        modifier = Modifier
                            .rippleClickable(
                                shape = CoralTheme.shapes.roundedMd,
                                onClick = {
                                    emitter.invoke(Intent.ClickButtonShowPasswordIntent)
                                }
                            )
                            .padding(CoralTheme.dimens.xs)
                            .size(CoralTheme.dimens.common.iconSize),
                        tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                        contentDescription = null
                    )
                },
                onFocusLose = { emitter.invoke(Intent.LoseFocusPasswordIntent) },
                onValueChange = { newText ->
                    emitter.invoke(Intent.ChangeTextPasswordIntent(newText))
                }
            )
            // Tapping the RULES_TAG link inside the text sends ClickTextRulesIntent, which is
            // separate from ticking the checkbox. This lets a user open the rules without changing
            // isRulesChecked.
            AgreementItem(
                text = stringResource(id = R.string.registration_step3_agreement_rules)
                    .toAnnotated(
                        RULES_TAG to Annotation.Link(
                            style = SpanStyle(
                                color = CoralTheme.colors.actionForegroundColorPrimaryNormal
                            )
                        ) {
                            emitter.invoke(Intent.ClickTextRulesIntent)
                        }
                    ),
                isSelected = state.isRulesChecked,
                onClickCheckbox = { emitter.invoke(Intent.ChangeCheckedRulesIntent) }
            )
            // The marketing text has no links, so toAnnotated is called without any tag pairs.
            val agreementText =
                stringResource(id = R.string.registration_step3_agreement_marketing)
                    .toAnnotated()
            AgreementItem(
                text = agreementText,
                isSelected = state.isMarketingChecked,
                onClickCheckbox = { emitter.invoke(Intent.ChangeCheckedMarketingIntent) }
            )
            // Built the same way as the rules item, but its link uses PERSONAL_DATA_TAG and sends
            // ClickTextPolicyIntent.
            AgreementItem(
                text = stringResource(id = R.string.registration_step3_agreement_policy)
                    .toAnnotated(
                        PERSONAL_DATA_TAG to Annotation.Link(
                            style = SpanStyle(
                                color = CoralTheme.colors.actionForegroundColorPrimaryNormal
                            )
                        ) {
                            emitter.invoke(Intent.ClickTextPolicyIntent)
                        }
                    ),
                isSelected = state.isPolicyChecked,
                onClickCheckbox = { emitter.invoke(Intent.ChangeCheckedPolicyIntent) }
            )
            Spacer(modifier = Modifier.weight(1F))
        }
        // Placed outside the scrolling column and aligned to the bottom of the Box, the button
        // stays put while the form scrolls. Whether it can be pressed depends only on
        // state.isNextButtonEnable.
        CoralButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            text = stringResource(id = R.string.registration_step3_button_register),
            enabled = state.isNextButtonEnable,
            onClick = { emitter.invoke(Intent.ClickButtonNextIntent) }
        )
    }

    // The sheet stays in composition while isDialogVisible is true. Dismissing it only sends
    // DismissBottomSheetIntent, so it disappears only once the ViewModel clears that flag.
    if (state.isDialogVisible) {
        DuplicateBottomSheet(emitter = emitter)
    }
}

/**
 * Only the checkbox icon toggles. Taps on the text reach only the clickable spans of its
 * annotations, if any.
 */
@Composable
fun AgreementItem(
    text: AnnotatedString,
    isSelected: Boolean,
    onClickCheckbox: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(
                start = CoralTheme.dimens.s,
                end = CoralTheme.dimens.l,
                top = CoralTheme.dimens.l
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Color.Unspecified leaves the checkbox drawables in their own colours instead of tinting
        // them.
        CoralIcon(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            icon = if (isSelected) {
                R.drawable.img_app_checkbox_checked
            } else {
                R.drawable.img_app_checkbox_unchecked
            },
            tint = Color.Unspecified,
            onClick = onClickCheckbox
        )
        // weight(1f) gives the text the width left after the icon, so long agreement texts wrap
        // instead of pushing past the row's end padding.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = text,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm
        )
    }
}

/**
 * Opted in to the experimental Material3 API. The sheet offers three ways out for a duplicate
 * account: make changes, restore access, or contact support.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DuplicateBottomSheet(
    emitter: (Intent) -> Unit
) {
    CoralBottomSheet(
        onDismiss = { emitter.invoke(Intent.DismissBottomSheetIntent) }
    ) {
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m
                ),
            text = stringResource(id = R.string.registration_step3_duplicate_dialog_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.labelLg
        )
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.s
                ),
            text = stringResource(id = R.string.registration_step3_duplicate_dialog_subtitle_first),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.s
                ),
            text = stringResource(id = R.string.registration_step3_duplicate_dialog_subtitle_second),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.s
                ),
            text = stringResource(id = R.string.registration_step3_duplicate_dialog_subtitle_third),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        // Sends ClickButtonMakeChangesIntent. The ViewModel may answer with
        // NavigateToMakeChangeEffect, which carries the entered profile fields handled in the
        // screen's effect mapping.
        CoralButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l),
            text = stringResource(id = R.string.registration_step3_button_make_changes),
            appearance = ButtonAppearance.SecondaryDefault,
            onClick = { emitter.invoke(Intent.ClickButtonMakeChangesIntent) }
        )
        // The primary button in the sheet sends ClickButtonRestoreAccessIntent.
        CoralButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.s
                ),
            text = stringResource(id = R.string.registration_step3_button_restore_access),
            onClick = { emitter.invoke(Intent.ClickButtonRestoreAccessIntent) }
        )
        // Only the SUPPORT_TAG link span sends ClickButtonSupportIntent. The rest of the text is
        // not clickable.
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.l
                ),
            text = stringResource(id = R.string.registration_step3_duplicate_dialog_support)
                .toAnnotated(
                    SUPPORT_TAG to Annotation.Link(
                        style = SpanStyle(
                            color = CoralTheme.colors.actionForegroundColorPrimaryNormal
                        ),
                        onClick = { emitter.invoke(Intent.ClickButtonSupportIntent) }
                    )
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm
        )
    }
}

/**
 * Previews the form through Root with a default State.
 */
@Preview(device = "id:natural")
@Composable
private fun Preview() {
    CoralTheme {
        // The no-op emitter means taps in the preview change nothing, because all state changes go
        // through the ViewModel.
        Root(State(), {})
    }
}

@Preview(device = "id:natural")
@Composable
private fun PreviewBottomSheet() {
    CoralTheme {
        // Previews the duplicate-account sheet on its own, independent of isDialogVisible.
        DuplicateBottomSheet(emitter = {})
    }
}

/**
 * Each tag is paired with a link style and click action when passed to toAnnotated, which ties
 * that link to a part of the resource text.
 */
private const val PERSONAL_DATA_TAG = "personal_data"
private const val RULES_TAG = "rules"
private const val SUPPORT_TAG = "support"
