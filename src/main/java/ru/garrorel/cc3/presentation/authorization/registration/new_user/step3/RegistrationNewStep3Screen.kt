/*
 * Renders the third registration step: a password field with a show/hide toggle, three agreement
 * checkboxes, a register button, and a bottom sheet for the duplicate case.
 * RegistrationStep3Screen gets the view model from Koin and wraps its state and emitter in a
 * Builder. It then maps each Effect coming out of that Builder onto one of the navigation
 * callbacks its caller supplies. Root, Content, AgreementItem and DuplicateBottomSheet only read
 * State and report user actions as Intent values through the emitter lambda, so what an action
 * does is decided by whoever handles the Intent. A cover crossfade lays loading and error screens
 * over the form, driven by State.coverState.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import android.content.Context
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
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

/**
 * Tag key paired with an Annotation.Link in the call to toAnnotated for the policy agreement text;
 * clicks on that span emit ClickTextPolicyIntent.
 */
private const val PERSONAL_DATA_TAG: String = "personal_data"

/**
 * Tag key for the link span in the rules agreement text; clicks on that span emit
 * ClickTextRulesIntent rather than toggling the checkbox.
 */
private const val RULES_TAG: String = "rules"

/**
 * Tag key for the link span in the duplicate sheet's support text; clicks on that span emit
 * ClickButtonSupportIntent.
 */
private const val SUPPORT_TAG: String = "support"

/**
 * Entry composable for the step. Every navigation target is a caller-supplied lambda, so this
 * screen never navigates by itself; it only forwards the effects it receives to these callbacks.
 */
@Composable
fun RegistrationStep3Screen(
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
        gender: String,
        countryId: String,
        city: String,
    ) -> Unit,
    restartApp: () -> Unit
) {
    // The Context is needed only to build the Builder below.
    val context: Context = LocalContext.current
    // koinViewModel resolves the view model against the current ViewModelStoreOwner, so the same
    // instance survives recomposition and configuration changes.
    val viewModel: RegistrationNewStep3ViewModel = koinViewModel()
    // The Builder bundles the view model's state and emitter with the Context; Root reads state
    // and emitter from the builder rather than from the view model directly.
    val builder: Builder<Intent, Effect, State> =
        Builder(context, viewModel.state, viewModel.emitter)
    // Routes effects produced by the view model into the builder's effectsHandler, from which
    // builder.handleEffects below dispatches them.
    viewModel.handleEffects { builder.effectsHandler(it) }
    // Read here in composable scope because the effect lambda below needs it for ClearFocusEffect,
    // and composition locals can only be read inside a composition.
    val focusManager: FocusManager = LocalFocusManager.current
    // Each Effect maps to exactly one callback or action; the data-carrying effects pass their
    // fields through unchanged.
    builder.handleEffects { effect: Effect ->
        when (effect) {
            Effect.NavigateBackEffect -> navigateBack()
            Effect.NavigateOutOfRegistrationEffect -> navigateOutOfRegistration()
            Effect.NavigateToRulesEffect -> navigateToRules()
            Effect.NavigateToPolicyEffect -> navigateToPolicyData()
            Effect.NavigateToSupportEffect -> navigateToSupport()
            Effect.NavigateToPasswordRecoveryEffect -> navigateToPasswordRecovery()
            is Effect.NavigateToSuccessEffect -> navigateToSuccess(effect.email)
            is Effect.NavigateToMakeChangeEffect -> navigateToMakeChange(
                effect.surname,
                effect.name,
                effect.patronymic,
                effect.email,
                effect.phoneNumber,
                effect.birthday,
                effect.gender,
                effect.countryId,
                effect.city,
            )

            // Clearing focus fires the text field's onFocusLose, so the view model can ask for
            // this and then receive LoseFocusPasswordIntent.
            Effect.ClearFocusEffect -> focusManager.clearFocus()
            Effect.RestartAppEffect -> restartApp()
        }
    }
    // From here down the UI depends only on state and emitter, which lets Root be driven without a
    // view model.
    Root(builder.state, builder.emitter)
}

/**
 * Stateless shell: the app bar stays visible while the area beneath it switches between the form
 * and a cover screen.
 */
@Composable
internal fun Root(state: State, emitter: (Intent) -> Unit) {
    // systemBarsPadding keeps content out of the status and navigation bars; imePadding shrinks
    // the column when the keyboard opens, so the register button stays above it.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow and the close icon emit different intents, ClickBackAppBarIntent and
        // ClickActionCloseIntent, so they can lead to different destinations.
        CoralRegularAppBar(onBackClick = { emitter(Intent.ClickBackAppBarIntent) }) {
            CoralIcon(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                icon = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = {
                    emitter(Intent.ClickActionCloseIntent)
                }
            )
        }
        // Crossfades between the form and a cover chosen by state.coverState. The Error cover's
        // retry re-emits the retryIntent stored in that state, so the same action that failed is
        // repeated.
        CoralCoverCrossfade(
            content = {
                Content(state, emitter)
            },
            coverState = state.coverState,
        ) { coverState: State.CoverState ->
            when (coverState) {
                is State.CoverState.Loading -> CoralProgress()

                is State.CoverState.Error -> CoralError(
                    errorData = coverState.errorData,
                    onRetry = { emitter(coverState.retryIntent) }
                )
            }
        }
    }
}

/**
 * Builds the form. The Box lets the register button float over the scrolling column instead of
 * scrolling with it.
 */
@Composable
private fun Content(state: State, emitter: (Intent) -> Unit) {
    // Remembered so the same source survives recomposition; together with indication = null, a tap
    // on empty background emits ClickOutsideTextFieldIntent with no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { emitter(Intent.ClickOutsideTextFieldIntent) }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The column scrolls independently; its bottom padding leaves room so the last agreement
        // row can scroll clear of the button drawn over it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header line: a step label in the accent colour followed by a suffix string in body
            // style.
            Row(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.registration_step3_header_start),
                    color = CoralTheme.colors.actionForegroundColorPrimaryNormal,
                    style = CoralTheme.typography.headingMd
                )
                Text(
                    modifier = Modifier.padding(start = CoralTheme.dimens.s),
                    text = stringResource(id = R.string.registration_new_header_end),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd
                )
            }

            Text(
                text = stringResource(id = R.string.registration_step3_title),
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.xs,
                    end = CoralTheme.dimens.l
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.headingXs
            )

            // Static description of the password requirements, in the secondary colour; any
            // validation feedback comes through the field's supportingText instead.
            Text(
                text = stringResource(id = R.string.registration_step3_password_rules),
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd
            )
            Spacer(modifier = Modifier.height(height = CoralTheme.dimens.xxl))
            // The label and the hint use the same string resource. The error flag and supporting
            // text come from state.passwordTextFieldData, so validation messages are set by the
            // view model, not computed here.
            CoralTextField(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                value = state.passwordTextFieldData.text,
                labelText = LabelText(
                    text = UiText(R.string.registration_step3_password_hint)
                ),
                hintText = UiText(R.string.registration_step3_password_hint),
                supportingText = state.passwordTextFieldData.supportingText,
                isError = state.passwordTextFieldData.isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    emitter(Intent.ClickKeyboardDoneIntent)
                }),
                visualTransformation = if (state.isPasswordVisible) {
                    // When state.isPasswordVisible is true the password is drawn as typed.
                    VisualTransformation.None
                } else {
                    // Otherwise every character is masked.
                    PasswordVisualTransformation()
                },
                trailingIcon = {
                    Icon(
                        modifier = Modifier
                            .rippleClickable(shape = CoralTheme.shapes.roundedMd) {
                                // Only toggles visibility through an Intent; the icon and the
                                // transformation follow state.isPasswordVisible once the state
                                // changes.
                                emitter(Intent.ClickButtonShowPasswordIntent)
                            }
                            .padding(CoralTheme.dimens.xs)
                            .size(CoralTheme.dimens.common.iconSize),
                        painter = painterResource(
                            if (state.isPasswordVisible) {
                                // The crossed eye is shown while the password is visible, marking
                                // the action that hides it again.
                                R.drawable.ic_app_password_crossed_eye
                            } else {
                                R.drawable.ic_app_password_eye
                            }
                        ),
                        contentDescription = null,
                        tint = CoralTheme.colors.actionForegroundColorNeutralNormal
                    )
                },
                onFocusLose = { emitter(Intent.LoseFocusPasswordIntent) },
                onValueChange = { emitter(Intent.ChangeTextPasswordIntent(it)) }
            )
            // Only the checkbox icon toggles the agreement. The tagged span in the text opens the
            // rules via ClickTextRulesIntent, so reading the rules never changes isRulesChecked.
            AgreementItem(
                text = stringResource(id = R.string.registration_step3_agreement_rules)
                    .toAnnotated(
                        RULES_TAG to Annotation.Link(
                            style = SpanStyle(CoralTheme.colors.actionForegroundColorPrimaryNormal),
                            onClick = { emitter(Intent.ClickTextRulesIntent) }
                        )
                    ),
                isSelected = state.isRulesChecked
            ) { emitter(Intent.ChangeCheckedRulesIntent) }
            // No tags are passed, so the marketing text has no link and only its checkbox reacts
            // to taps.
            AgreementItem(
                text = stringResource(id = R.string.registration_step3_agreement_marketing)
                    .toAnnotated(),
                isSelected = state.isMarketingChecked
            ) { emitter(Intent.ChangeCheckedMarketingIntent) }
            // Same pattern as the rules item: the checkbox emits ChangeCheckedPolicyIntent, and
            // the tagged span emits ClickTextPolicyIntent.
            AgreementItem(
                text = stringResource(id = R.string.registration_step3_agreement_policy)
                    .toAnnotated(
                        PERSONAL_DATA_TAG to Annotation.Link(
                            style = SpanStyle(CoralTheme.colors.actionForegroundColorPrimaryNormal),
                            onClick = { emitter(Intent.ClickTextPolicyIntent) }
                        )
                    ),
                isSelected = state.isPolicyChecked
            ) { emitter(Intent.ChangeCheckedPolicyIntent) }
            Spacer(modifier = Modifier.weight(weight = 1f))
        }
        // Aligned to the bottom of the Box, so it stays in place while the column scrolls. Whether
        // it is enabled comes entirely from state.isNextButtonEnable.
        CoralButton(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            text = stringResource(id = R.string.registration_step3_button_register),
            enabled = state.isNextButtonEnable
        ) { emitter(Intent.ClickButtonNextIntent) }
    }
    // The sheet is composed outside the Box and stays on screen while the flag is true. Hiding it
    // depends on the handler of DismissBottomSheetIntent or of the sheet's buttons clearing
    // isDialogVisible.
    if (state.isDialogVisible) {
        DuplicateBottomSheet(emitter)
    }
}

/**
 * One agreement row: a checkbox icon plus text. The row itself is not clickable; only the icon
 * calls onClickCheckbox, and links inside the text handle their own clicks.
 */
@Composable
fun AgreementItem(
    text: AnnotatedString,
    isSelected: Boolean,
    onClickCheckbox: () -> Unit
) {
    Row(
        modifier = Modifier.padding(
            start = CoralTheme.dimens.s,
            top = CoralTheme.dimens.l,
            end = CoralTheme.dimens.l
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Color.Unspecified leaves the checkbox drawables in their own colours instead of tinting
        // them.
        CoralIcon(
            modifier = Modifier.align(Alignment.CenterVertically),
            icon = if (isSelected) {
                R.drawable.img_app_checkbox_checked
            } else {
                R.drawable.img_app_checkbox_unchecked
            },
            onClick = { onClickCheckbox() },
            tint = Color.Unspecified
        )
        // weight(1f) gives the text the width left after the icon, so long agreements wrap instead
        // of pushing the row past the screen edge.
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
 * Sheet for the duplicate case. After a title and three explanatory paragraphs it offers two ways
 * out, making changes or restoring access, plus a support link. The opt-in annotation is needed to
 * call experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DuplicateBottomSheet(
    emitter: (Intent) -> Unit
) {
    // Swiping the sheet away or tapping outside it emits DismissBottomSheetIntent instead of
    // closing it locally.
    CoralBottomSheet(
        onDismiss = { emitter(Intent.DismissBottomSheetIntent) }
    ) {
        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.m
            ),
            text = stringResource(R.string.registration_step3_duplicate_dialog_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.labelLg
        )
        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.s
            ),
            text = stringResource(R.string.registration_step3_duplicate_dialog_subtitle_first),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.s
            ),
            text = stringResource(R.string.registration_step3_duplicate_dialog_subtitle_second),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.s
            ),
            text = stringResource(R.string.registration_step3_duplicate_dialog_subtitle_third),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        Spacer(modifier = Modifier.height(height = CoralTheme.dimens.m))
        // Uses the secondary appearance, which sets it apart from the restore-access button below;
        // it emits ClickButtonMakeChangesIntent.
        CoralButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(R.string.registration_step3_button_make_changes),
            onClick = { emitter(Intent.ClickButtonMakeChangesIntent) }
        )
        // Keeps the default appearance and emits ClickButtonRestoreAccessIntent; its vertical
        // padding separates it from the button above and the support text below.
        CoralButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.s),
            text = stringResource(R.string.registration_step3_button_restore_access),
            onClick = { emitter(Intent.ClickButtonRestoreAccessIntent) }
        )
        // Only the tagged support span is clickable; it emits ClickButtonSupportIntent, and the
        // rest of the sentence is plain text.
        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.l
            ),
            text = stringResource(R.string.registration_step3_duplicate_dialog_support)
                .toAnnotated(
                    SUPPORT_TAG to Annotation.Link(
                        style = SpanStyle(CoralTheme.colors.actionForegroundColorPrimaryNormal),
                        onClick = { emitter(Intent.ClickButtonSupportIntent) }
                    )
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm
        )
    }
}

@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun Preview() {
    CoralTheme {
    }
}

/**
 * Renders the sheet on its own with a no-op emitter, so the buttons and the link do nothing in the
 * preview.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun PreviewBottomSheet() {
    CoralTheme {
        DuplicateBottomSheet(
            emitter = {}
        )
    }
}
