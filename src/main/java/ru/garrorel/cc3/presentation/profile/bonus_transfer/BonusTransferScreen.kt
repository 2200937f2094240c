/*
 * Renders the bonus-transfer screen with Jetpack Compose and routes every user action back to the
 * view model as an Intent. BonusTransferScreen gets the view model from Koin and wraps its state
 * and emitter in a Builder. It maps the three Effect cases to navigation, keyboard hiding and app
 * restart, then passes the builder's state and emitter down to Root. Root keeps the app bar on
 * screen and crossfades between the transfer form and a cover view chosen by State.CoverState. The
 * form shows a balance pager, a fixed notice, the recipient and points inputs and a send button.
 * The UI reads only from State and never changes it directly; the previews render sample states
 * with a no-op emitter.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPagerIndicator
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Entry composable; the host supplies the two callbacks that effects may call, and the view model
 * itself comes from Koin rather than a parameter.
 */
@Composable
fun BonusTransferScreen(navigateBack: () -> Unit, restartApp: () -> Unit) {
    val context = LocalContext.current
    val viewModel = koinViewModel<BonusTransferViewModel>()
    // Later code reads state and emitter from this builder instead of the view model, so
    // everything below Root sees the same pair.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Passes each effect the view model issues to builder.effectsHandler; the lambda is remembered
    // per builder, so it is rebuilt only when builder changes.
    viewModel.handleEffects(remember(builder) { { builder.effectsHandler(it) } })

    // The controller is nullable when no software keyboard is available, which is why the
    // ClearFocusEffect branch uses a safe call and then does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on every value the lambda captures, so a new host callback or keyboard controller
    // yields a fresh handler instead of a stale capture.
    val effectHandler: (Effect) -> Unit = remember(
        navigateBack,
        keyboardController,
        restartApp,
    ) {
        // Silences the IDE hint about the explicit arrow on this typed lambda parameter.
        @Suppress("RedundantLambdaArrow")
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.ClearFocusEffect -> keyboardController?.hide()
                is Effect.RestartAppEffect -> restartApp()
            }
        }
    }

    // Registers the local handler with the builder; this is the code path where
    // NavigateBackEffect, ClearFocusEffect and RestartAppEffect actually take effect.
    builder.handleEffects(effectHandler)
    // Root receives only state and emitter, so no composable below it can call the host callbacks
    // directly.
    Root(state = builder.state, emitter = builder.emitter)
}


/**
 * Applies the status bar padding once for the whole screen, and the app bar stays visible whatever
 * the cover state is.
 */
@Composable
private fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding(),
) {
    CoralRegularAppBar(
        title = stringResource(R.string.bonus_transfer_title),
        onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } },
    )
    // The cover lambda receives the current cover state and picks one of four views; Content is
    // the form shown under or in place of the cover.
    CoralCoverCrossfade(
        coverState = state.coverState,
        content = { Content(state = state, emitter = emitter) },
        cover = { coverState ->
            when (coverState) {
                is State.CoverState.Loading -> CoralProgress()
                is State.CoverState.ErrorDefault -> CoralError(
                    errorData = coverState.errorData,
                    onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                )

                is State.CoverState.SuccessScreen -> SuccessScreen(state.successText, emitter)
                is State.CoverState.ErrorBonusTransfer -> ErrorScreen(coverState.errorText, emitter)
            }
        }
    )
}

/**
 * Stacks the form from top to bottom: balances, notice, inputs, then the send button.
 */
@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    Column {
        BalanceListFull(balances = state.balances, emitter = emitter)

        NotificationMessage()

        UserPointsInput(state = state, emitter = emitter)

        // The weighted spacer takes all leftover height in the column, which pins the button to
        // the bottom of the form.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )

        // Enablement comes only from state.isEnableButton; the UI does no validation of its own
        // before emitting ClickButtonConfirmIntent.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            text = stringResource(R.string.bonus_transfer_send_button),
            enabled = state.isEnableButton,
            onClick = remember(emitter) { { emitter(Intent.ClickButtonConfirmIntent) } }
        )
    }
}

/**
 * Shows one card per balance in a horizontal pager and reports the selected page index to the view
 * model.
 */
@Composable
fun BalanceListFull(
    balances: List<State.BonusBalanceViewObject>,
    emitter: (Intent) -> Unit
) {
    // The page count is a lambda that reads balances.size, so the pager follows changes to the
    // list length.
    val pagerState = rememberPagerState(pageCount = { balances.size })

    // Runs on first composition and again whenever currentPage changes. For example, swiping from
    // the first card to the second emits ChangeBalanceAccountIntent(1), and a non-empty list
    // reports index 0 as soon as the screen opens.
    LaunchedEffect(pagerState.currentPage) {
        emitter(Intent.ChangeBalanceAccountIntent(pagerState.currentPage))
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pages are inset by dimens.l on each side, with dimens.s between adjacent pages.
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            pageSpacing = CoralTheme.dimens.s,
        ) { index ->
            BalanceItem(balances[index])
        }

        // With one balance, or none, the indicator is hidden; for example, two balances show two
        // dots.
        if (balances.size > 1) {
            CoralPagerIndicator(
                pageCount = balances.size,
                currentPage = pagerState.currentPage,
                indicatorColor = CoralTheme.colors.contentBackgroundColorNeutralMute,
            )
        }
    }
}

/**
 * Shows either the chosen recipient as a card or a member ID field, depending on
 * recipientIsVisible, and always shows the points field after it.
 */
@Composable
fun UserPointsInput(state: State, emitter: (Intent) -> Unit) {
    // When true, the recipient is shown read-only and can only be removed, not edited.
    if (state.recipientIsVisible) {
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.xs,
                ),
            text = stringResource(R.string.bonus_transfer_label_field_id),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m
                ),
            shape = CoralTheme.shapes.roundedSm,
            border = BorderStroke(
                width = CoralTheme.dimens.xxs,
                color = CoralTheme.colors.contentBorderColorNeutralImplicit
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal)
                    .padding(
                        horizontal = CoralTheme.dimens.m,
                        vertical = CoralTheme.dimens.transferAccount.verticalPadding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Row {
                    // The placeholder text goes with the avatar model, so the avatar can still
                    // show something when the model is empty, as in the preview.
                    CoralAvatarImage(
                        modifier = Modifier
                            .padding(end = CoralTheme.dimens.l)
                            .size(CoralTheme.dimens.common.iconSize)
                            .align(alignment = Alignment.CenterVertically),
                        model = state.recipient.avatar,
                        placeholderText = state.recipient.avatarPlaceholder,
                        textStyle = CoralTheme.typography.bodyXs,
                    )
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = state.recipient.name,
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodyMd,
                    )
                    Text(
                        modifier = Modifier
                            .padding(
                                start = CoralTheme.dimens.s
                            )
                            .align(Alignment.CenterVertically),
                        text = state.recipient.id,
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        style = CoralTheme.typography.bodyMd,
                    )
                }
                // The close icon emits ClickButtonRemoveRecipientIntent; this UI does not switch
                // back to the ID field itself but waits for the view model to change
                // recipientIsVisible.
                Icon(
                    modifier = Modifier
                        .rippleClickable(
                            shape = CoralTheme.shapes.roundedSm,
                            onClick = remember(emitter) {
                                {
                                    emitter(Intent.ClickButtonRemoveRecipientIntent)
                                }
                            },
                        )
                        .size(CoralTheme.dimens.common.iconSize),
                    painter = painterResource(R.drawable.ic_app_close_circle),
                    contentDescription = null,
                    tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                )
            }
        }

    } else {
        // The number keyboard type only chooses the soft keyboard layout, and this field has no
        // IME action of its own.
        CoralTextField(
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m,
                ),
            value = state.memberIdText,
            hintText = UiText(R.string.app_person_coral_id),
            labelText = LabelText(UiText(R.string.bonus_transfer_label_field_id)),
            supportingText = state.memberIdSupportingText,
            isError = state.isMemberIdError,
            maxLines = 1,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            onValueChange = remember(emitter) {
                {
                    // Each edit is sent to the view model raw; the shown value, supporting text
                    // and error flag all come back through state.
                    emitter(Intent.ChangeTextMemberIdIntent(it))
                }
            },
        )
    }

    // Points field; the view model sets both the error flag and the supporting text, so the field
    // just displays them.
    CoralTextField(
        modifier = Modifier
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m,
            ),
        value = state.transferBonusText,
        hintText = UiText(R.string.bonus_transfer_points_hint),
        labelText = LabelText(UiText(R.string.bonus_transfer_label_points)),
        supportingText = state.transferBonusSupportingText,
        isError = state.isTransferBonusError,
        maxLines = 1,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = { emitter(Intent.KeyboardActionDoneIntent) } // Обрабатываем нажатие на кнопку "Done"
        ),
        onValueChange = remember(emitter) {
            {
                // As with the ID field, value changes go through the view model, so the field
                // shows only what state.transferBonusText holds.
                emitter(Intent.ChangeTextPointsIntent(it))
            }
        },
    )
}

/**
 * Static notice with no parameters; it renders the same text whatever the state.
 */
@Composable
fun NotificationMessage() {
    val dimens = CoralTheme.dimens
    // Padding comes before background and border in the modifier chain, so both are drawn inside
    // the outer margin rather than across it.
    Column(
        modifier = Modifier
            .padding(
                start = dimens.l,
                top = dimens.l,
                end = dimens.l,
                bottom = dimens.xs
            )
            .background(
                CoralTheme.colors.contentBackgroundColorInfoSubtle,
                shape = CoralTheme.shapes.roundedLg
            )
            .primaryBorder(
                shape = CoralTheme.shapes.roundedMd,
                color = CoralTheme.colors.contentBorderColorInfoImplicit
            )
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = dimens.l,
                vertical = dimens.m
            ),
            text = stringResource(R.string.bonus_transfer_notification_text),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm,
        )
    }
}

/**
 * Draws one balance card: a title, an icon next to the amount, and a caption.
 */
@Composable
fun BalanceItem(balance: State.BonusBalanceViewObject) {
    Card(
        modifier = Modifier
            .padding(
                top = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.m
            )
            .fillMaxWidth(),
        shape = CoralTheme.shapes.roundedMd,
        elevation = CardDefaults.cardElevation(
            defaultElevation = CoralTheme.dimens.xxs
        ),
        border = BorderStroke(
            width = CoralTheme.dimens.line,
            color = CoralTheme.colors.contentBorderColorNeutralOnsubtle
        )
    ) {
        Column(
            modifier = Modifier
                .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal)
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.xl,
                        top = CoralTheme.dimens.xl
                    ),
                text = stringResource(R.string.bonus_transfer_card_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelXs
            )

            Row(
                modifier = Modifier.padding(start = CoralTheme.dimens.xl),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Card(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(vertical = CoralTheme.dimens.xs),
                    shape = CoralTheme.shapes.roundedSm,
                    colors = CardDefaults.cardColors(
                        containerColor = CoralTheme.colors.asemanticBackgroundColorIndigoMute
                    )
                ) {
                    Box(
                        modifier = Modifier
                            .padding(
                                horizontal = CoralTheme.dimens.xs,
                                vertical = CoralTheme.dimens.xs
                            ),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_app_card),
                            tint = CoralTheme.colors.asemanticForegroundColorIndigoSecondary,
                            contentDescription = null
                        )
                    }
                }
                // The format resource gets the balance string first and the currency symbol
                // second; currencyCode is not used in this card.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CoralTheme.dimens.s,
                            top = CoralTheme.dimens.xs,
                            bottom = CoralTheme.dimens.xs
                        ),
                    text = stringResource(
                        R.string.app_format_join_words,
                        balance.balance,
                        balance.currencySymbol
                    ),
                    color = CoralTheme.colors.asemanticForegroundColorIndigoSecondary,
                    style = CoralTheme.typography.headingXs
                )
            }

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.xl,
                        bottom = CoralTheme.dimens.xl
                    ),
                text = stringResource(R.string.bonus_transfer_card_substring),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyXs
            )
        }
    }
}

/**
 * Full-screen cover shown for State.CoverState.SuccessScreen, with centred image and texts and a
 * button anchored to the bottom.
 */
@Composable
fun SuccessScreen(successText: UiText, emitter: (Intent) -> Unit) {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.xxl),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image takes the imageSizeFraction of the available space from the theme
            // dimensions instead of a fixed size.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(CoralTheme.dimens.transferAccount.imageSizeFraction),
                painter = painterResource(R.drawable.img_app_success),
                contentDescription = null
            )

            Spacer(Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.bonus_transfer_completed_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg
            )

            Spacer(Modifier.height(CoralTheme.dimens.s))

            // successText is resolved here with asString, so it may be either a resource or
            // dynamic text.
            Text(
                text = successText.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd
            )
        }

        // Inside the Box the button aligns to the bottom edge and overlaps nothing, because the
        // centred column stays in the middle.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
            text = stringResource(R.string.app_ok),
            onClick = remember(emitter) {
                {
                    // Only reports the confirmation; what follows, such as navigation or a
                    // restart, is decided by the view model through an Effect.
                    emitter(Intent.ClickButtonConfirmSuccessIntent)
                }
            }
        )
    }
}

/**
 * Same layout as SuccessScreen, but with the failure image and error title, and the
 * caller-supplied error text.
 */
@Composable
fun ErrorScreen(errorText: UiText, emitter: (Intent) -> Unit) {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.xxl),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(CoralTheme.dimens.transferAccount.imageSizeFraction),
                painter = painterResource(R.drawable.img_app_failure),
                contentDescription = null
            )

            Spacer(Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.bonus_transfer_error_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg
            )

            Spacer(Modifier.height(CoralTheme.dimens.s))

            Text(
                text = errorText.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd
            )
        }

        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
            text = stringResource(R.string.bonus_transfer_error_button),
            onClick = remember(emitter) {
                {
                    // Emits ClickButtonBackErrorIntent; the cover stays until the view model
                    // changes coverState or issues an effect.
                    emitter(Intent.ClickButtonBackErrorIntent)
                }
            }
        )
    }
}

/**
 * Day variant of the form preview, on a white background.
 */
@Preview(
    name = "Day",
    uiMode = UI_MODE_NIGHT_NO,
    showBackground = true, backgroundColor = 0xFFFFFF
)
/**
 * Night variant, on a black background, so the theme colours can be checked in dark mode.
 */
@Preview(
    name = "Night",
    uiMode = UI_MODE_NIGHT_YES,
    showBackground = true, backgroundColor = 0x000000,
)
@Composable
private fun Preview() {
    CoralTheme {
        // Only recipient, balances and recipientIsVisible are set; every other State property
        // keeps its declared default value.
        val state = State(
            recipient = State.BonusRecipientViewObject(
                id = "1234567",
                name = "Петрова А.",
                avatarPlaceholder = "ПА",
                avatar = ""
            ),
            balances = listOf(
                State.BonusBalanceViewObject(
                    balance = "100 000",
                    currencyCode = "RUB",
                    currencySymbol = "₽"
                ),
                State.BonusBalanceViewObject(
                    balance = "1 000",
                    currencyCode = "USD",
                    currencySymbol = "$"
                )
            ),
            recipientIsVisible = true
        )
        // Renders Content directly, so no cover appears, and the no-op emitter means the pager's
        // index intent and text edits have no effect; two balances make the page indicator appear.
        Content(state = state, emitter = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun SuccessScreenPreview() {
    CoralTheme {
        // Uses a literal UiText to check the success layout without a view model.
        SuccessScreen(
            successText = UiText("123"),
            emitter = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ErrorScreenPreview() {
    CoralTheme {
        // A long dynamic message checks the centred wrapping of the error text.
        ErrorScreen(
            errorText = UiText.Dynamic("Произошла ошибка. Попробуйте повторить запрос позже."),
            emitter = {},
        )
    }
}
