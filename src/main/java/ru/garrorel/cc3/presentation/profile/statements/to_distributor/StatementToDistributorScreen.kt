/*
 * Builds the statement-to-distributor form screen. A host composable binds the view model,
 * forwards the incoming result string as an intent, and maps each one-shot effect to a navigation
 * callback, an activity start, a toast or an app restart. Root places the app bar above a
 * crossfade between a cover and the scrollable form. Content renders read-only profile fields from
 * State next to editable IIN, street and zipcode fields. Apart from the local expand toggle in the
 * FAQ sheet, user actions reach the view model only as Intent values passed to emitter, and the
 * screen redraws from the State it gets back.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralSelectionTitledBlock
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.extensions.consumeBottomBarHeight
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.extensions.toAnnotated
import ru.garrorel.cc3.presentation.base.utils.Annotation
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.profile.statements.to_consumer.BulletPoint
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Tag names used as keys in the toAnnotated pairs below. LINK_TAG is shared by two different
 * texts, and each pairs it with its own click handler, so one key can mean different actions in
 * different strings.
 */
private const val BOLD_TAG = "bold"
private const val LINK_TAG = "link"

/**
 * Entry point wired into navigation. Each callback parameter is invoked only from the matching
 * Effect branch below, so the screen never navigates on its own. result is whatever string the
 * caller hands in, and it is passed on unchanged to the view model.
 */
@Composable
fun StatementToDistributorScreen(
    result: String,
    navigateBack: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToCitySearch: (countryId: String) -> Unit,
    navigateToRules: () -> Unit,
    navigateToSuccess: (month: Int?, year: Int?) -> Unit,
    restartApp: () -> Unit
) {
    ViewModelScreen(StatementToDistributorViewModel::class) {
        // Keyed on result, so the intent is sent on first composition and again only when the
        // value changes. Recomposing with the same string does not send it twice, and an empty
        // string is forwarded like any other value.
        LaunchedEffect(result) { emitter(Intent.ReceiveResultIntent(result = result)) }
        // One branch per effect type. The StartActivityEffect branch passes startActivity a lambda
        // that shows effect.errorText as a toast. The navigation branches copy the effect's
        // payload (countryId, month and year, which may be null) straight into the callbacks.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.StartActivityEffect -> context.startActivity(effect.intent) { context.showToast(effect.errorText) }
                is Effect.NavigateToProfileEffect -> navigateToProfile()
                is Effect.NavigateToCitySearchEffect -> navigateToCitySearch(effect.countryId)
                is Effect.NavigateToRulesEffect -> navigateToRules()
                is Effect.NavigateToSuccessEffect -> navigateToSuccess(effect.month, effect.year)
                is Effect.ShowToastEffect -> context.showToast(text = effect.text)
                is Effect.RestartAppEffect -> restartApp()
            }
        }
        // Rendering is separate from view-model binding, so Root depends only on State and the
        // emitter.
        Root(state = state, emitter = emitter)
    }
}

/**
 * Stateless layout root: it reads only its arguments, which keeps it usable without a view model.
 */
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // imePadding comes last, so the column shrinks when the keyboard opens. The bottom-aligned
    // confirm button in Content then stays above the keyboard instead of behind it.
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding().consumeBottomBarHeight().imePadding()
    ) {
        // Each click lambda in this file is wrapped in remember(emitter). Its identity then stays
        // the same across recompositions and changes only when emitter changes, so children taking
        // it as a parameter are not handed a new lambda each time.
        CoralRegularAppBar(
            title = stringResource(R.string.statement_to_transfer_title),
            onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        )
        // state.coverState decides whether the form or the cover is shown, with a crossfade
        // between them. The form is composed only through this content slot.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state = state, emitter = emitter) },
            cover = ComposableSingletonsStatementToDistributorScreenKt.coverContent,
        )
    }
}

/**
 * Lays out the whole form in one scroll column. The confirm button and the optional FAQ sheet sit
 * outside that column.
 */
@Composable
internal fun Content(state: State, emitter: (Intent) -> Unit) {
    // A Box lets the confirm button overlay the scroll column at the bottom edge. The column's
    // bottom padding of columnContentBottomPadding lets the last text scroll up clear of the
    // button.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(
                top = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.common.columnContentBottomPadding
            )
        ) {
            Text(
                text = stringResource(R.string.statement_to_distributor_title),
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.xl
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg
            )

            val mainDescription = stringResource(R.string.statement_to_distributor_main_description)
            // The onClick is remembered separately so the link annotation built below gets the
            // same handler on every recomposition.
            val onClick = remember(emitter) { { emitter(Intent.ClickTextRulesIntent) } }
            // Spans tagged LINK_TAG in the description get an underline and emit
            // ClickTextRulesIntent when tapped. The host maps the resulting rules effect to
            // navigateToRules.
            val description = mainDescription.toAnnotated(
                LINK_TAG to Annotation.Link(
                    style = SpanStyle(textDecoration = TextDecoration.Underline),
                    onClick = onClick
                )
            )

            Text(
                text = description,
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            val rawCaution = stringResource(R.string.statement_to_distributor_status_caution)
            // Only the BOLD_TAG pairing is supplied here, so this text gets bold styling and no
            // clickable link.
            val caution = rawCaution.toAnnotated(
                BOLD_TAG to Annotation.Style(style = SpanStyle(fontWeight = FontWeight.Bold))
            )
            // Modifier order matters. The outer horizontal padding keeps the border and background
            // inset from the screen edge, and the final padding insets the text inside the
            // rounded, tinted box.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l)
                    .primaryBorder(color = CoralTheme.colors.contentBorderColorInfoImplicit)
                    .background(
                        CoralTheme.colors.contentBackgroundColorInfoSubtle,
                        CoralTheme.shapes.roundedXl
                    ).padding(CoralTheme.dimens.l)
            ) {
                Text(
                    text = caution,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd
                )
            }

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            // Static checklist of five bullet strings with medium spacers between them. Adding an
            // item means adding a string resource, a BulletPoint and a spacer.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l)
                    .primaryBorder().padding(CoralTheme.dimens.l)
            ) {
                Text(
                    text = stringResource(R.string.statement_to_distributor_kit_title),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

                BulletPoint(text = R.string.statement_to_distributor_kit_1)

                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

                BulletPoint(text = R.string.statement_to_distributor_kit_2)

                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

                BulletPoint(text = R.string.statement_to_distributor_kit_3)

                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

                BulletPoint(text = R.string.statement_to_distributor_kit_4)

                Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

                BulletPoint(text = R.string.statement_to_distributor_kit_5)
            }

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            // rippleClickable is applied before background and padding, so the whole padded,
            // tinted row is the touch target. A tap emits ClickItemFaqIntent, and the sheet shown
            // below appears only once State sets isFaqDialogVisible.
            Row(
                modifier = Modifier.rippleClickable(
                    shape = CoralTheme.shapes.rectangle,
                    onClick = remember(emitter) { { emitter(Intent.ClickItemFaqIntent) } }
                ).background(CoralTheme.colors.contentBackgroundColorNeutralSubtle)
                    .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_app_help),
                    contentDescription = null,
                    modifier = Modifier.size(CoralTheme.dimens.common.iconSize),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
                )

                Spacer(modifier = Modifier.width(CoralTheme.dimens.m))

                Text(
                    text = stringResource(R.string.statement_to_distributor_faq_title),
                    modifier = Modifier.weight(1f),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg
                )

                Icon(
                    painter = painterResource(R.drawable.ic_app_plus),
                    contentDescription = null,
                    modifier = Modifier.size(CoralTheme.dimens.common.iconSize),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
                )
            }

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            // These section titles reuse the consumer-statement strings, so editing those
            // resources changes both screens.
            Header(resId = R.string.statement_to_consumer_personal_info_title)

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            // Profile fields here are disabled and have no onValueChange. They only mirror State,
            // and the user cannot edit them on this screen.
            CoralTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                value = state.name,
                labelText = LabelText(UiText(R.string.app_person_name), isRequired = true),
                enabled = false
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                value = state.surname,
                labelText = LabelText(UiText(R.string.app_person_surname), isRequired = true),
                enabled = false
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                value = state.patronymic,
                labelText = LabelText(UiText(R.string.app_person_patronymic), isRequired = true),
                enabled = false
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                value = state.coralId,
                labelText = LabelText(UiText(R.string.app_person_coral_id), isRequired = true),
                enabled = false
            )

            // The spacer sits inside the condition, so a hidden IIN field leaves no extra gap. The
            // field is controlled: it shows iinCodeState.text, and typed characters appear only
            // after the view model updates State from ChangeTextIinCodeIntent. An error appears
            // when the error text is non-empty, and that same text is used as the supporting line.
            // Validation happens on the view-model side, triggered by LoseFocusIinCodeIntent.
            if (state.isIinFieldVisible) {
                Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

                CoralTextField(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                    value = state.iinCodeState.text,
                    isError = !state.iinCodeState.error.isEmpty(),
                    supportingText = state.iinCodeState.error,
                    labelText = LabelText(
                        text = UiText(R.string.statement_to_distributor_iin_label),
                        isRequired = true
                    ),
                    hintText = UiText("000000000000"),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusIinCodeIntent) } },
                    onValueChange = remember(emitter) { { v: String -> emitter(Intent.ChangeTextIinCodeIntent(v)) } }
                )
            }

            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

            Header(resId = R.string.statement_to_consumer_contact_info_title)

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            val rawInfo = stringResource(R.string.statement_to_consumer_info_description)
            // Same LINK_TAG key as the top description, but here a tapped span emits
            // ClickButtonPersonalInfoIntent instead.
            val infoDescription = rawInfo.toAnnotated(
                LINK_TAG to Annotation.Link(
                    style = SpanStyle(textDecoration = TextDecoration.Underline),
                    onClick = remember(emitter) {
                        { emitter(Intent.ClickButtonPersonalInfoIntent) }
                    }
                )
            )
            Text(
                text = infoDescription,
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            CoralTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                value = state.email,
                labelText = LabelText(UiText(R.string.app_email), isRequired = true),
                enabled = false
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            CoralTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                value = state.phoneNumber,
                labelText = LabelText(UiText(R.string.app_person_phone_number), isRequired = true),
                enabled = false
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

            Header(resId = R.string.app_person_address)

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            CoralTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                value = state.country,
                labelText = LabelText(UiText(R.string.app_person_country), isRequired = true),
                enabled = false
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            // The city picker is a selection block, not a text field. Tapping emits
            // ClickItemCityIntent, and cityState controls what the block shows.
            CoralSelectionTitledBlock(
                title = UiText(R.string.statement_to_distributor_city_title),
                state = state.cityState,
                onClick = remember(emitter) { { emitter(Intent.ClickItemCityIntent) } }
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            // Controlled street field, following the same text/error pattern as the IIN field. It
            // sends a change intent on each keystroke and a separate intent when focus leaves.
            CoralTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                value = state.addressState.text,
                isError = !state.addressState.error.isEmpty(),
                supportingText = state.addressState.error,
                labelText = LabelText(
                    text = UiText(R.string.statement_to_distributor_street_label),
                    isRequired = true
                ),
                onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusStreetIntent) } },
                onValueChange = remember(emitter) { { v: String -> emitter(Intent.ChangeTextStreetIntent(v)) } }
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

            // Characters capitalization only asks the keyboard for upper case. It does not
            // transform the value, so anything that must be upper case has to be handled where
            // ChangeTextZipcodeIntent is processed.
            CoralTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = CoralTheme.dimens.l),
                value = state.zipcodeState.text,
                isError = !state.zipcodeState.error.isEmpty(),
                supportingText = state.zipcodeState.error,
                labelText = LabelText(
                    text = UiText(R.string.statement_to_distributor_zipcode_label),
                    isRequired = true
                ),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                onFocusLose = remember(emitter) { { emitter(Intent.LoseFocusZipcodeIntent) } },
                onValueChange = remember(emitter) { { v: String -> emitter(Intent.ChangeTextZipcodeIntent(v)) } }
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.statement_to_distributor_data_caution),
                modifier = Modifier.padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.s
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm
            )
        }

        // Drawn after the scroll column so it stays on top at BottomCenter. Whether it can be
        // pressed depends only on state.isButtonEnable.
        CoralButton(
            modifier = Modifier.fillMaxWidth().padding(CoralTheme.dimens.l)
                .align(Alignment.BottomCenter),
            size = ButtonSize.Lg,
            appearance = ButtonAppearance.PrimaryDefault,
            text = stringResource(R.string.statement_to_consumer_button),
            enabled = state.isButtonEnable,
            onClick = remember(emitter) { { emitter(Intent.ClickButtonConfirmIntent) } }
        )
    }

    // The sheet is outside the Box and controlled by State. Dismissing it only emits
    // DismissDialogFaqIntent, so it stays visible until the view model clears the flag.
    if (state.isFaqDialogVisible) {
        FaqBottomSheet(onDismiss = remember(emitter) { { emitter(Intent.DismissDialogFaqIntent) } })
    }
}

@Composable
private fun Header(@StringRes resId: Int) {
    Text(
        text = stringResource(resId),
        modifier = Modifier.padding(CoralTheme.dimens.l),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaqBottomSheet(onDismiss: () -> Unit) {
    @Composable
    fun ExpandableHeader(question: String, answer: String) {
        Column {
            var isExpanded by remember { mutableStateOf(false) }
            // The whole row toggles isExpanded. The asymmetric padding (xxl at the start, m at the
            // end) indents the question relative to the sheet title.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .rippleClickable(
                        shape = CoralTheme.shapes.rectangle,
                        onClick = { isExpanded = !isExpanded }
                    ).padding(vertical = CoralTheme.dimens.l)
                    .padding(start = CoralTheme.dimens.xxl, end = CoralTheme.dimens.m),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = question,
                    modifier = Modifier.weight(1f),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd
                )

                // The arrow follows isExpanded: up while the answer is shown, down while it is
                // collapsed.
                val resId = if (isExpanded) R.drawable.ic_app_arrow_up else R.drawable.ic_app_arrow_down
                CoralIcon(
                    icon = resId,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
                )
            }

            // The answer stays out of composition while collapsed and animates in and out on
            // toggle. The divider below it always stays in place.
            AnimatedVisibility(visible = isExpanded) {
                Text(
                    text = answer,
                    modifier = Modifier.padding(
                        horizontal = CoralTheme.dimens.l,
                        vertical = CoralTheme.dimens.s
                    ),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodyMd
                )
            }

            CoralHorizontalDivider()
        }
    }

    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    CoralBottomSheet(sheetState = sheetState, onDismiss = onDismiss) {
        // The questions and answers come from two separate array resources. They are matched only
        // by position, so both arrays must stay in the same order.
        val questions = stringArrayResource(R.array.statement_to_distributor_faq_questions)
        val answers = stringArrayResource(R.array.statement_to_distributor_faq_answers)
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            Text(
                text = stringResource(R.string.statement_to_distributor_faq_title),
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.headingXxs
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            // zip stops at the shorter array, so unmatched extras are silently dropped. For
            // example, 5 questions and 4 answers give 4 rows, and the fifth question never
            // appears. The list that zip returns is unused; the call serves only to compose one
            // ExpandableHeader per pair, in array order.
            questions.zip(answers) { question, answer -> ExpandableHeader(question, answer) }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme { }
}

@Preview
@Composable
private fun FaqPreview() {
    CoralTheme { }
}
