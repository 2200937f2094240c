/*
 * Renders the move-to-USA profile form in Compose, wiring a view model to stateless composables
 * that read State and report user actions as Intent values. MoveToUsaScreen opens a
 * ViewModelScreen for MoveToUsaViewModel, routes its one handled Effect to the caller's
 * navigateBack, and passes state and emitter down to Root. Root stacks the app bar above
 * CoralCoverCrossfade, whose content slot is Content. Content draws a scrolling column of personal
 * data, gender rows, mailing data, an optional DistributorBlock with bank fields, annotated
 * notices and an agreement row, with a button overlaid at the bottom. Most text fields take their
 * text and error from a State field and derive their error flag from a non-empty error string, and
 * RadioRow is the shared single-choice row.
 */
package ru.garrorel.cc3.presentation.profile.move_to.usa

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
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
 * Tag keys paired with Annotation values in the toAnnotated calls below. BOLD_TAG is used for both
 * the description and the reach-out text, so changing it affects both resources at once.
 */
private const val BOLD_TAG = "bold"
private const val WHATSAPP_TAG = "whatsapp"
private const val TELEGRAM_TAG = "telegram"
private const val AGREEMENT_TAG = "agreement"

/**
 * Public entry point that takes only a back callback. The form state comes from the view model
 * scope opened by ViewModelScreen rather than from parameters.
 */
@Composable
fun MoveToUsaScreen(
    navigateBack: () -> Unit
) {
    // The trailing lambda runs with handleEffects, state and emitter in scope. The view model
    // class is chosen by its KClass.
    ViewModelScreen(MoveToUsaViewModel::class) {
        // Effects are one-off events kept apart from state. Only NavigateBackEffect is handled,
        // and it forwards to the caller, so the view model decides when the screen is left.
        handleEffects { effect ->
            when (effect) {
                Effect.NavigateBackEffect -> navigateBack()
            }
        }

        // From Root downward every composable is stateless: it reads the State it is given and
        // sends actions only through emitter.
        Root(
            state = state,
            emitter = emitter,
        )
    }
}

/**
 * Builds the screen frame. The app bar stays fixed at the top while the form below it is handed to
 * CoralCoverCrossfade.
 */
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // The column fills the screen and applies its insets in order: status bar, then whatever
    // consumeBottomBarHeight reserves, then the soft keyboard. Because of imePadding, the form
    // area shrinks above the keyboard instead of lying under it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .consumeBottomBarHeight()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back handler is wrapped in remember keyed on emitter. The app bar then gets the same
        // lambda instance on each recomposition, and a new one only when emitter itself changes.
        CoralRegularAppBar(
            title = stringResource(R.string.move_to_usa_title),
            onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        )

        // state.coverState is given to CoralCoverCrossfade along with an empty cover slot. Content
        // is passed as a lambda, so CoralCoverCrossfade decides when to compose it.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(
                    state = state,
                    emitter = emitter,
                )
            },
            cover = { },
        )
    }
}

/**
 * Draws the form as a Box with two children. The scrolling column comes first and the button
 * second, aligned to BottomCenter, so the button is drawn over the column. The column's bottom
 * padding leaves room after the last row, which only clears the button when that padding is at
 * least the button's height.
 */
@Composable
internal fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
    ) {
        // verticalScroll comes before padding in the chain, so the bottom padding belongs to the
        // scrolled content and scrolls with it instead of staying fixed on the viewport.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding)
        ) {
            // Only this inner group gets horizontal padding l. The radio rows further down sit
            // outside it, so they span the full width and their ripple reaches the edges, while
            // RadioRow adds its own inner padding.
            Column(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l)
            ) {
                Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
                // Spans in the description tagged BOLD_TAG get labelMd's span style on top of the
                // bodyMd base style. The rest of the text keeps bodyMd.
                Text(
                    text =
                        stringResource(R.string.move_to_usa_description_not_distributor).toAnnotated(
                            BOLD_TAG to Annotation.Style(CoralTheme.typography.labelMd.toSpanStyle())
                        ),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd
                )
                Spacer(modifier = Modifier.size(CoralTheme.dimens.xxl))
                // Info banner. Background and border come before padding, so both are drawn on the
                // outer bounds and the icon and text are inset inside them. The start inset s is
                // smaller than the end inset l, which pulls the icon closer to the left border.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = CoralTheme.colors.contentBackgroundColorInfoSubtle,
                            shape = CoralTheme.shapes.roundedMd,
                        )
                        .primaryBorder(
                            shape = CoralTheme.shapes.roundedMd,
                            color = CoralTheme.colors.contentBorderColorInfoImplicit
                        )
                        .padding(
                            start = CoralTheme.dimens.s,
                            end = CoralTheme.dimens.l,
                            top = CoralTheme.dimens.m,
                            bottom = CoralTheme.dimens.m,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    CoralIcon(
                        icon = R.drawable.ic_app_info,
                        tint = CoralTheme.colors.contentBackgroundColorInfoExplicit,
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
                    modifier = Modifier.padding(vertical = CoralTheme.dimens.l),
                    text = stringResource(R.string.move_to_personal_data_title),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg
                )
                Spacer(modifier = Modifier.size(CoralTheme.dimens.l))
                // Each text field follows the same pattern: text and error come from one State
                // field, and isError is true exactly when the error string is non-empty. One
                // string therefore drives both the supporting message and the error look. For
                // example, an empty nameState.error shows no message and no error state.
                CoralTextField(
                    modifier = Modifier.fillMaxWidth(),
                    labelText = LabelText(
                        text = UiText(R.string.app_person_name),
                        isRequired = true,
                    ),
                    supportingText = state.nameState.error,
                    value = state.nameState.text,
                    isError = state.nameState.error.isNotEmpty(),
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))
                CoralTextField(
                    modifier = Modifier.fillMaxWidth(),
                    labelText = LabelText(
                        text = UiText(R.string.app_person_surname),
                        isRequired = true,
                    ),
                    supportingText = state.surnameState.error,
                    value = state.surnameState.text,
                    isError = state.surnameState.error.isNotEmpty(),
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))
                CoralTextField(
                    modifier = Modifier.fillMaxWidth(),
                    labelText = LabelText(
                        text = UiText(R.string.app_email),
                        isRequired = true,
                    ),
                    supportingText = state.emailState.error,
                    value = state.emailState.text,
                    isError = state.emailState.error.isNotEmpty(),
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))
                // The phone field takes its error as errorText and its formatting mask from
                // state.phoneNumberMask. The keyboard's action key is set to Done.
                CoralPhoneTextField(
                    value = state.phoneNumberState.text,
                    labelText = LabelText(
                        text = UiText(R.string.app_person_phone_number),
                        isRequired = true,
                    ),
                    errorText = state.phoneNumberState.error,
                    mask = state.phoneNumberMask,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { }),
                    onCodeClick = { },
                    onValueChanged = { },
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))
                // The birthday field cannot be typed into. Its value comes only from
                // birthdayState, and a tap sends ClickBlockBirthdayIntent, leaving it to the view
                // model how the date is chosen and written back.
                CoralFakeTextField(
                    labelText = LabelText(R.string.app_person_birthday, true),
                    supportingText = state.birthdayState.error,
                    value = state.birthdayState.text,
                    hintText = UiText(R.string.app_date_text_field_hint),
                    isError = state.birthdayState.error.isNotEmpty(),
                    onClick = remember(emitter) { { emitter(Intent.ClickBlockBirthdayIntent) } }
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))
                // The SSN field uses the same text, error and isError pattern as the name fields,
                // reading from ssnState.
                CoralTextField(
                    modifier = Modifier.fillMaxWidth(),
                    labelText = LabelText(
                        text = UiText(R.string.move_to_usa_ssn_label),
                        isRequired = true,
                    ),
                    supportingText = state.ssnState.error,
                    value = state.ssnState.text,
                    isError = state.ssnState.error.isNotEmpty(),
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))
                // This label is the last item inside the padded group. The gender rows after it
                // are full-width RadioRows.
                Text(
                    text = stringResource(R.string.app_person_sex),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm
                )
            }
            // Each row is checked when state.gender equals its Gender constant, so at most one of
            // the three rows is checked at a time, and none is checked if gender matches none of
            // them. A tap sends ChangeCheckedSexIntent with the row's constant, through a lambda
            // remembered per emitter.
            RadioRow(
                title = R.string.app_person_sex_male,
                isChecked = state.gender == Gender.MALE,
                onClick = remember(emitter) { { emitter(Intent.ChangeCheckedSexIntent(Gender.MALE)) } }
            )
            RadioRow(
                title = R.string.app_person_sex_female,
                isChecked = state.gender == Gender.FEMALE,
                onClick = remember(emitter) { { emitter(Intent.ChangeCheckedSexIntent(Gender.FEMALE)) } }
            )
            // The non-binary label maps to Gender.OTHER, so an OTHER value coming from the view
            // model shows as this row.
            RadioRow(
                title = R.string.app_person_sex_non_binary,
                isChecked = state.gender == Gender.OTHER,
                onClick = remember(emitter) { { emitter(Intent.ChangeCheckedSexIntent(Gender.OTHER)) } }
            )

            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
            Text(
                modifier = Modifier.padding(CoralTheme.dimens.l),
                text = stringResource(R.string.move_to_mailing_data_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg
            )
            // stateState holds the selection for the state field labelled by move_to_state_label.
            // It is separate from the screen-level State type. The city block reads cityState in
            // the same way.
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
            // This field sits outside the padded group, so it adds its own horizontal padding.
            // Because padding comes after fillMaxWidth, the field's drawn width is the full width
            // minus l on each side.
            CoralTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                labelText = LabelText(
                    text = UiText(R.string.app_person_address),
                    isRequired = true,
                ),
                hintText = UiText(R.string.move_to_address_line1_hint),
                supportingText = state.address1State.error,
                value = state.address1State.text,
                isError = state.address1State.error.isNotEmpty(),
            )

            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
            // The second address line has a hint but no labelText, so it shows no label or
            // required marker. It reads its text and error from address2State.
            CoralTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                hintText = UiText(R.string.move_to_address_line1_hint),
                supportingText = state.address2State.error,
                value = state.address2State.text,
                isError = state.address2State.error.isNotEmpty(),
            )

            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
            CoralTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                labelText = LabelText(
                    text = UiText(R.string.app_person_zipcode),
                    isRequired = true,
                ),
                hintText = UiText(R.string.move_to_usa_zipcode_hint),
                supportingText = state.address1State.error,
                value = state.address1State.text,
                isError = state.address1State.error.isNotEmpty(),
            )

            // DistributorBlock is composed only while needShowDistributorBlock is true. Otherwise
            // its checkbox, bank fields and account type rows are not in the composition at all.
            // It has no container of its own, so its children go directly into this column.
            if (state.needShowDistributorBlock) DistributorBlock(
                state = state,
                emitter = emitter,
            )

            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
            // The reach-out text uses three tags. The Telegram and WhatsApp spans become
            // underlined links whose click handlers are the trailing lambdas, and BOLD_TAG spans
            // get labelMd's style.
            val annotatedString =
                stringResource(R.string.move_to_usa_reach_out).toAnnotated(
                    TELEGRAM_TAG to Annotation.Link(SpanStyle(textDecoration = TextDecoration.Underline)) { },
                    WHATSAPP_TAG to Annotation.Link(SpanStyle(textDecoration = TextDecoration.Underline)) { },
                    BOLD_TAG to Annotation.Style(CoralTheme.typography.labelMd.toSpanStyle())
                )
            // Same card styling as the info banner, but with a neutral background. Because padding
            // comes after background and border, the text is inset by l inside the card.
            Text(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .background(
                        color = CoralTheme.colors.contentBackgroundColorNeutralSubtle,
                        shape = CoralTheme.shapes.roundedMd
                    )
                    .primaryBorder(
                        shape = CoralTheme.shapes.roundedMd,
                        color = CoralTheme.colors.contentBorderColorInfoImplicit
                    )
                    .padding(CoralTheme.dimens.l),
                text = annotatedString,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodySm
            )

            Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
            // The agreement text has a single underlined link span under AGREEMENT_TAG.
            val agreement = stringResource(R.string.move_to_agreement_text).toAnnotated(
                AGREEMENT_TAG to Annotation.Link(SpanStyle(textDecoration = TextDecoration.Underline)) { },
            )
            // The row aligns its items to the top, so when the agreement text wraps onto several
            // lines it starts level with the top of the checkbox.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                CoralCheckbox(
                    onCheckedChange = { }
                )
                Text(
                    text = agreement,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodySm
                )
            }
        }
        // button
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.l)
                .align(Alignment.BottomCenter),
            text = stringResource(R.string.move_to_usa_button_text),
            onClick = { }
        )
    }
}

/**
 * Emits the distributor-only fields directly into the caller's layout, with no wrapping Column.
 * The Spacers and fields therefore stack only because the caller is a Column; calling it from
 * another layout would arrange them differently. The bank fields follow the same text, error and
 * isError pattern as the main form.
 */
@Composable
fun DistributorBlock(
    state: State,
    emitter: (Intent) -> Unit
) {
    // This leading spacer separates the block from the zip field. It is part of the block, so the
    // gap disappears when the block is hidden.
    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
    Row(
        modifier = Modifier.padding(end = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The check mark is read from isAllowToDepositBonuses. Each change is sent as
        // ChangeCheckedAllowToDepositIntent carrying the new value, so the view model owns this
        // flag.
        CoralCheckbox(
            modifier = Modifier.padding(CoralTheme.dimens.xxs),
            isChecked = state.isAllowToDepositBonuses,
            onCheckedChange = { emitter(Intent.ChangeCheckedAllowToDepositIntent(isChecked = it)) }
        )
        Text(
            text = stringResource(R.string.move_to_allow_deposit),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm
        )
    }

    // Bank Data
    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
    Text(
        modifier = Modifier.padding(CoralTheme.dimens.l),
        text = stringResource(R.string.move_to_bank_data_title),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )
    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
    // The account number and its confirmation share one hint but read from separate State fields.
    // An error set on one therefore marks only that field.
    CoralTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        labelText = LabelText(
            text = UiText(R.string.move_to_account_number_label),
            isRequired = true,
        ),
        hintText = UiText(R.string.move_to_usa_account_number_hint),
        supportingText = state.accountNumberState.error,
        value = state.accountNumberState.text,
        isError = state.accountNumberState.error.isNotEmpty(),
    )
    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
    CoralTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        labelText = LabelText(
            text = UiText(R.string.move_to_account_number_confirm_label),
            isRequired = true,
        ),
        hintText = UiText(R.string.move_to_usa_account_number_hint),
        supportingText = state.accountNumberConfirmState.error,
        value = state.accountNumberConfirmState.text,
        isError = state.accountNumberConfirmState.error.isNotEmpty(),
    )
    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
    CoralTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        labelText = LabelText(
            text = UiText(R.string.move_to_bank_label),
            isRequired = true,
        ),
        hintText = UiText(R.string.move_to_usa_bank_hint),
        supportingText = state.bankNameState.error,
        value = state.bankNameState.text,
        isError = state.bankNameState.error.isNotEmpty(),
    )
    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
    CoralTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        labelText = LabelText(
            text = UiText(R.string.move_to_routing_number_label),
            isRequired = true,
        ),
        hintText = UiText(R.string.move_to_usa_routing_number_hint),
        supportingText = state.routingNumberState.error,
        value = state.routingNumberState.text,
        isError = state.routingNumberState.error.isNotEmpty(),
    )

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
    // These title Texts use all-round padding l, so they get vertical space on top of the spacers
    // around them.
    Text(
        modifier = Modifier.padding(CoralTheme.dimens.l),
        text = stringResource(R.string.move_to_account_type_title),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )
    RadioRow(
        title = R.string.move_to_account_type_personal,
        isChecked = true,
        onClick = { }
    )
    RadioRow(
        title = R.string.move_to_account_type_business,
        isChecked = false,
        onClick = { }
    )

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
    Text(
        modifier = Modifier.padding(CoralTheme.dimens.l),
        text = stringResource(R.string.move_to_account_type2_title),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )
    RadioRow(
        title = R.string.move_to_account_type2_checking,
        isChecked = true,
        onClick = { }
    )

    RadioRow(
        title = R.string.move_to_account_type2_savings,
        isChecked = false,
        onClick = { }
    )

    Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))
    // The tax notice uses the same neutral card styling as the reach-out text and comes last in
    // the block.
    Text(
        modifier = Modifier
            .padding(horizontal = CoralTheme.dimens.l)
            .background(
                color = CoralTheme.colors.contentBackgroundColorNeutralSubtle,
                shape = CoralTheme.shapes.roundedMd
            )
            .primaryBorder(
                shape = CoralTheme.shapes.roundedMd,
                color = CoralTheme.colors.contentBorderColorInfoImplicit
            )
            .padding(CoralTheme.dimens.l),
        text = stringResource(R.string.move_to_usa_tax_notion),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.bodySm
    )
}

/**
 * Full-width single-choice row whose title is a string resource id. It emits two children, the Row
 * and a divider, into the caller's layout, so stacking it with other rows relies on the caller
 * being a Column.
 */
@Composable
private fun RadioRow(
    title: Int,
    isChecked: Boolean,
    onClick: () -> Unit
) {
    // rippleClickable comes before padding, so the whole padded area responds to taps and shows
    // the ripple. The onClick wrapper is remembered per onClick instance.
    Row(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = remember(onClick) { { onClick() } }
            )
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight 1 gives the title all the width the image does not use, which pushes the radio
        // image to the end of the row.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1.0f),
            text = stringResource(title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm
        )
        // The checked or unchecked drawable is picked from isChecked. With a null
        // contentDescription, accessibility services treat the image as decorative.
        Image(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(
                id = if (isChecked) R.drawable.img_app_radio_checked_red
                else R.drawable.img_app_radio_unchecked
            ),
            contentDescription = null,
        )
    }
    // The divider is drawn after each row, including the last one in a group.
    CoralHorizontalDivider()
}

/**
 * The preview goes through MoveToUsaScreen and so through ViewModelScreen, with a no-op back
 * action, instead of passing a hand-built State to Root.
 */
@CoralLongPreview
@Composable
private fun Preview() {
    CoralTheme {
        Column {
            MoveToUsaScreen(navigateBack = {})
        }
    }
}
