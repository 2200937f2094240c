/*
 * Renders a scrolling form for moving a profile: personal data, a gender choice, a mailing
 * address, an optional bank-data block and an agreement checkbox, with a submit button fixed at
 * the bottom. MoveToCanadaScreen gets its view model through Koin, wraps the view model's state
 * and emitter in a Builder, and turns the navigate-back effect into the navigateBack callback.
 * Root, Content and DistributorBlock hold no state of their own. Field values and errors come from
 * State, and user actions leave only as Intent objects passed to emitter. DistributorBlock is
 * composed only when state.needShowDistributorBlock is true. RadioRow draws each single-choice
 * option as a clickable row with a checked or unchecked image.
 */
package ru.garrorel.cc3.presentation.profile.move_to.canada

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralSelectionTitledBlock
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.simple.CoralCheckbox
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralFakeTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralPhoneTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.extensions.consumeBottomBarHeight
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.toAnnotated
import ru.garrorel.cc3.presentation.base.utils.Annotation
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * These are the keys paired with Annotation values in the toAnnotated calls below. AGREEMENT_TAG
 * goes with the underlined agreement link, and BOLD_TAG goes with the bold span in the
 * description.
 */
private const val AGREEMENT_TAG = "agreement"
private const val BOLD_TAG = "bold"

/**
 * Connects the Koin-provided view model to the stateless Root. The app bar's back arrow does not
 * call navigateBack directly. It emits ClickBackAppBarIntent, so the screen leaves only when the
 * view model answers with Effect.NavigateBackEffect and the handler registered below reaches
 * navigateBack.
 */
@Composable
fun MoveToCanadaScreen(navigateBack: () -> Unit) {
    val context = LocalContext.current
    val viewModel = koinViewModel<MoveToCanadaViewModel>()
    // Root gets builder.state and builder.emitter rather than the view model's own, so every
    // Intent from the UI and every State it shows pass through this Builder.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Effects from the view model are handed to builder.effectsHandler. The builder.handleEffects
    // call that follows registers what the screen does with each effect.
    viewModel.handleEffects { builder.effectsHandler(it) }
    builder.handleEffects { effect ->
        when (effect) {
            Effect.NavigateBackEffect -> navigateBack()
        }
    }
    Root(builder.state, builder.emitter)
}

/**
 * Stacks the app bar above the form. The column pads for the status bar, consumes the bottom bar
 * height and then applies imePadding. When the keyboard opens, the column shrinks instead of the
 * form sliding under the keyboard.
 */
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .consumeBottomBarHeight()
            .imePadding(),
    ) {
        CoralRegularAppBar(stringResource(R.string.move_to_canada_title), onBackClick = {
            emitter(Intent.ClickBackAppBarIntent)
        })
        // The form is shown through CoralCoverCrossfade, which is driven by state.coverState.
        // Content gets the same state and emitter as Root.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
        ) { }
    }
}

/**
 * Lays out the form in a full-size Box. A vertically scrolling Column holds every field, and
 * CoralButton is a sibling of that Column aligned to BottomCenter. The scrolling Column's bottom
 * padding, columnContentBottomPadding, lets its last rows scroll out from beneath the overlaid
 * button. Fields in the first inner Column share horizontal padding dimens.l. Everything after it
 * applies its own padding.
 */
@Composable
internal fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
            ) {
                Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

                // toAnnotated pairs BOLD_TAG with labelMd converted to a SpanStyle. The tagged
                // span takes labelMd's styling, and the rest of the description stays bodyMd.
                Text(
                    text = stringResource(R.string.move_to_usa_description_not_distributor).toAnnotated(
                        BOLD_TAG to Annotation.Style(CoralTheme.typography.labelMd.toSpanStyle())
                    ),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd
                )

                Spacer(modifier = Modifier.size(CoralTheme.dimens.xxl))

                // The info callout's background and primaryBorder both use roundedMd, so the fill
                // and the outline follow the same corners.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = CoralTheme.colors.contentBackgroundColorInfoSubtle,
                            shape = CoralTheme.shapes.roundedMd
                        )
                        .primaryBorder(
                            shape = CoralTheme.shapes.roundedMd,
                            color = CoralTheme.colors.contentBorderColorInfoImplicit
                        )
                        .padding(
                            start = CoralTheme.dimens.s,
                            top = CoralTheme.dimens.m,
                            end = CoralTheme.dimens.l,
                            bottom = CoralTheme.dimens.m
                        )
                ) {
                    CoralIcon(
                        icon = R.drawable.ic_app_info,
                        tint = CoralTheme.colors.contentBackgroundColorInfoExplicit
                    )

                    Spacer(modifier = Modifier.size(CoralTheme.dimens.xs))
                    Text(
                        text = stringResource(R.string.move_to_processed_caution),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodyMd
                    )
                }

                Spacer(modifier = Modifier.size(CoralTheme.dimens.l))

                Text(
                    text = stringResource(R.string.move_to_personal_data_title),
                    modifier = Modifier.padding(vertical = CoralTheme.dimens.l),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg
                )

                Spacer(modifier = Modifier.size(CoralTheme.dimens.l))

                // Each plain text field follows one pattern. value is the field's text, isError is
                // true exactly when the error string is non-empty, and that same string is shown
                // as supportingText. An empty error therefore clears the error look and hides the
                // message at once. For example, nameState.error = "" gives isError false and no
                // supporting text.
                CoralTextField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = state.nameState.text,
                    isError = state.nameState.error.isNotEmpty(),
                    supportingText = state.nameState.error,
                    labelText = LabelText(UiText(R.string.app_person_name), true)
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

                CoralTextField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = state.surnameState.text,
                    isError = state.surnameState.error.isNotEmpty(),
                    supportingText = state.surnameState.error,
                    labelText = LabelText(UiText(R.string.app_person_surname), true)
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

                CoralTextField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = state.emailState.text,
                    isError = state.emailState.error.isNotEmpty(),
                    supportingText = state.emailState.error,
                    labelText = LabelText(UiText(R.string.app_email), true)
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

                // The phone field does not derive an isError flag. It takes the error string as
                // errorText and formats input with state.phoneNumberMask. ImeAction.Done puts a
                // done key on the keyboard.
                CoralPhoneTextField(
                    value = state.phoneNumberState.text,
                    labelText = LabelText(UiText(R.string.app_person_phone_number), true),
                    errorText = state.phoneNumberState.error,
                    mask = state.phoneNumberMask,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {}),
                    onValueChanged = {},
                    onCodeClick = {},
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

                // The birthday field cannot be typed into. Tapping it only emits
                // ClickBlockBirthdayIntent, and any new date shows up only when birthdayState
                // comes back with new text.
                CoralFakeTextField(
                    value = state.birthdayState.text,
                    hintText = UiText(R.string.app_date_text_field_hint),
                    labelText = LabelText(R.string.app_person_birthday, true),
                    isError = state.birthdayState.error.isNotEmpty(),
                    supportingText = state.birthdayState.error,
                    onClick = {
                        emitter(Intent.ClickBlockBirthdayIntent)
                    }
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

                // The SIN field reads and reports errors through state.ssnState.
                CoralTextField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = state.ssnState.text,
                    isError = state.ssnState.error.isNotEmpty(),
                    supportingText = state.ssnState.error,
                    labelText = LabelText(UiText(R.string.move_to_canada_sin_label), true)
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

                // This label ends the padded inner Column. The RadioRow items below sit outside it
                // because RadioRow adds its own horizontal padding and a full-width ripple, and
                // the inner Column's padding would indent both.
                Text(
                    text = stringResource(R.string.app_person_sex),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm
                )
            }

            // A row is checked only when state.gender equals that row's Gender, so at most one of
            // the three rows shows as checked. Each click emits ChangeCheckedSexIntent with its
            // own Gender, and the mark moves only after the new State arrives.
            RadioRow(
                title = R.string.app_person_sex_male,
                isChecked = state.gender == Gender.MALE,
                onClick = {
                    emitter(Intent.ChangeCheckedSexIntent(Gender.MALE))
                },
            )

            RadioRow(
                title = R.string.app_person_sex_female,
                isChecked = state.gender == Gender.FEMALE,
                onClick = {
                    emitter(Intent.ChangeCheckedSexIntent(Gender.FEMALE))
                },
            )

            // The non-binary label maps to Gender.OTHER.
            RadioRow(
                title = R.string.app_person_sex_non_binary,
                isChecked = state.gender == Gender.OTHER,
                onClick = {
                    emitter(Intent.ChangeCheckedSexIntent(Gender.OTHER))
                },
            )


            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

            Text(
                text = stringResource(R.string.move_to_mailing_data_title),
                modifier = Modifier.padding(CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg
            )

            // The state and city selection blocks show stateState and cityState. They sit in the
            // outer Column, so any horizontal inset comes from CoralSelectionTitledBlock itself.
            CoralSelectionTitledBlock(
                title = UiText(R.string.move_to_state_label),
                state = state.stateState,
                onClick = { },
            )

            CoralSelectionTitledBlock(
                title = UiText(R.string.app_person_city),
                state = state.cityState,
                onClick = { },
            )

            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

            // Address fields live in the outer Column, so each one adds horizontal padding
            // dimens.l itself to line up with the fields above.
            CoralTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                value = state.address1State.text,
                isError = state.address1State.error.isNotEmpty(),
                supportingText = state.address1State.error,
                hintText = UiText(R.string.move_to_address_line1_hint),
                labelText = LabelText(UiText(R.string.app_person_address), true)
            )

            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                value = state.address2State.text,
                hintText = UiText(R.string.move_to_address_line1_hint),
                isError = state.address2State.error.isNotEmpty(),
                supportingText = state.address2State.error,
            )

            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                value = state.address1State.text,
                hintText = UiText(R.string.move_to_canada_postal_code_hint),
                isError = state.address1State.error.isNotEmpty(),
                supportingText = state.address1State.error,
                labelText = LabelText(UiText(R.string.move_to_canada_postal_code_label), true)
            )

            // The bank section is composed only when needShowDistributorBlock is true. When it is
            // false, none of its fields are in the composition, so their values and errors are not
            // shown.
            if (state.needShowDistributorBlock) {
                DistributorBlock(state, emitter)
            }

            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

            // The agreement text maps AGREEMENT_TAG to an underlined Link annotation and is laid
            // out in one Row beside the checkbox.
            Row {
                val agreement = stringResource(R.string.move_to_agreement_text)
                    .toAnnotated(
                        AGREEMENT_TAG to Annotation.Link(
                            style = SpanStyle(textDecoration = TextDecoration.Underline),
                            onClick = { }
                        )
                    )
                CoralCheckbox(onCheckedChange = {})
                Text(
                    text = agreement,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodySm,
                )
            }
        }

        // The button is composed after the scrolling Column inside the Box, so it is drawn on top
        // of the form and stays at BottomCenter while the form scrolls.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.l)
                .align(Alignment.BottomCenter),
            text = stringResource(R.string.move_to_canada_button_text),
            onClick = { }
        )
    }
}

/**
 * Has no container of its own, so its spacers, texts and fields are placed straight into Content's
 * scrolling Column and stack vertically there. The deposit checkbox is the only control here that
 * emits an Intent. Its checked value comes from isAllowToDepositBonuses, and each toggle emits
 * ChangeCheckedAllowToDepositIntent with the new Boolean. The bank text fields use the same error
 * pattern as the main form: isError is true when the error string is non-empty, and that string is
 * the supporting text.
 */
@Composable
fun DistributorBlock(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(end = CoralTheme.dimens.l),
    ) {
        CoralCheckbox(
            isChecked = state.isAllowToDepositBonuses,
            modifier = Modifier.padding(CoralTheme.dimens.xxs),
            onCheckedChange = {
                emitter(Intent.ChangeCheckedAllowToDepositIntent(it))
            }
        )
        Text(
            text = stringResource(R.string.move_to_allow_deposit),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm
        )
    }

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

    Text(
        text = stringResource(R.string.move_to_bank_data_title),
        modifier = Modifier.padding(CoralTheme.dimens.l),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

    // The account number and its confirmation are separate fields with separate error states.
    // Nothing in this composable compares them, so a mismatch can show only through
    // accountNumberConfirmState.error.
    CoralTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        value = state.accountNumberState.text,
        isError = state.accountNumberState.error.isNotEmpty(),
        supportingText = state.accountNumberState.error,
        hintText = UiText(R.string.move_to_canada_account_number_hint),
        labelText = LabelText(UiText(R.string.move_to_account_number_label), true)
    )

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

    CoralTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        value = state.accountNumberConfirmState.text,
        isError = state.accountNumberConfirmState.error.isNotEmpty(),
        supportingText = state.accountNumberConfirmState.error,
        hintText = UiText(R.string.move_to_canada_account_number_hint),
        labelText = LabelText(UiText(R.string.move_to_account_number_confirm_label), true)
    )

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

    CoralTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        value = state.bankNameState.text,
        isError = state.bankNameState.error.isNotEmpty(),
        supportingText = state.bankNameState.error,
        hintText = UiText(R.string.move_to_canada_bank_hint),
        labelText = LabelText(UiText(R.string.move_to_bank_label), true)
    )

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

    CoralTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        value = state.routingNumberState.text,
        isError = state.routingNumberState.error.isNotEmpty(),
        supportingText = state.routingNumberState.error,
        hintText = UiText(R.string.move_to_canada_routing_number_hint),
        labelText = LabelText(UiText(R.string.move_to_routing_number_label), true)
    )

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

    Text(
        text = stringResource(R.string.move_to_account_type_title),
        modifier = Modifier.padding(CoralTheme.dimens.l),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )

    RadioRow(
        title = R.string.move_to_account_type_personal,
        isChecked = true,
        onClick = {},
    )

    RadioRow(
        title = R.string.move_to_account_type_business,
        isChecked = false,
        onClick = {},
    )

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

    Text(
        text = stringResource(R.string.move_to_account_type2_title),
        modifier = Modifier.padding(CoralTheme.dimens.l),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )

    RadioRow(
        title = R.string.move_to_account_type2_checking,
        isChecked = true,
        onClick = {},
    )

    RadioRow(
        title = R.string.move_to_account_type2_savings,
        isChecked = false,
        onClick = {},
    )
}

/**
 * Draws a full-width tappable row with a label and a radio image. rippleClickable comes before
 * padding in the chain, so the ripple and the touch area include the padding. The Text takes
 * weight(1f), which pushes the image to the end edge. A CoralHorizontalDivider follows every row.
 * RadioRow emits two siblings into the caller's Column rather than wrapping them.
 */
@Composable
private fun RadioRow(
    @StringRes title: Int,
    isChecked: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick
            )
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm
        )
        // The image is the only thing that changes with isChecked: the checked drawable when true,
        // the unchecked drawable otherwise.
        Image(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(
                when {
                    isChecked -> R.drawable.img_app_radio_checked_red
                    else -> R.drawable.img_app_radio_unchecked
                }
            ),
            contentDescription = null,
        )
    }
    CoralHorizontalDivider()
}

/**
 * Renders Root with a default State() and a no-op emitter. The preview therefore shows what
 * State's defaults give, including the cover state and whether needShowDistributorBlock adds the
 * bank section.
 */
@CoralLongPreview
@Composable
private fun Preview() {
    CoralTheme {
        Root(
            state = State(),
            emitter = {},
        )
    }
}
