/*
 * Draws the statements history screen and wires it to StatementsHistoryViewModel through
 * ViewModelScreen. State flows down from the view model into Root and Content, and every user
 * action goes back up as an Intent through the single emitter lambda. One-shot effects become
 * navigation callbacks, an activity launch or an app restart. Root puts the app bar above a
 * crossfade that shows either a loading or error cover, or the content. Content picks one of two
 * layouts. With no statements it shows an agreement checkbox that gates the main button; otherwise
 * it shows a month-grouped list with sticky headers and an always-enabled button on top.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import android.content.res.Configuration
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralStatus
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralEmpty
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralCheckbox
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.consumeBottomBarHeight
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.utils.Annotation
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.extensions.toAnnotated
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme as Theme

@Composable
fun StatementsHistoryScreen(
    navigateBack: () -> Unit,
    navigateToStatementToConsumer: () -> Unit,
    navigateToStatementToDistributor: () -> Unit,
    restartApp: () -> Unit,
) {
    // Inside this block, state, emitter, context and handleEffects are all taken from the scope
    // that ViewModelScreen opens for the given view model class.
    ViewModelScreen(StatementsHistoryViewModel::class) {
        // Effects are one-shot events from the view model, so navigation and activity launches run
        // here rather than from state. If the activity cannot be started, the effect's error text
        // is shown.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.NavigateToStatementToConsumerEffect -> navigateToStatementToConsumer()
                is Effect.NavigateToStatementToDistributorEffect -> navigateToStatementToDistributor()
                is Effect.StartActivityEffect ->
                    context.startActivity(
                        intent = effect.intent,
                        onError = { context.showToast(effect.errorText) },
                    )

                is Effect.RestartAppEffect -> restartApp()
            }
        }

        // Root gets only plain state and the emitter, so nothing below this point depends on the
        // view model scope.
        Root(
            state = state,
            emitter = emitter,
        )
    }
}

/**
 * The column pads for the status bar, the bottom bar and the keyboard, so the app bar and the
 * bottom buttons stay visible when the IME opens.
 */
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .consumeBottomBarHeight()
                .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back arrow does not call navigateBack itself; it emits ClickBackAppBarIntent, and
        // leaving the screen happens only when a NavigateBackEffect reaches the handler above.
        CoralRegularAppBar(
            title = stringResource(R.string.statements_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
        )

        // The error cover's retry emits the retryIntent stored in that error state, so the action
        // to repeat is chosen by whoever built the state rather than fixed here.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()

                    is State.CoverState.Error ->
                        CoralError(
                            errorData = coverState.errorData,
                            onRetry = {
                                emitter(coverState.retryIntent)
                            },
                        )
                }
            },
        )
    }
}

@Composable
internal fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // An empty statements collection switches to the agreement layout; any entry at all switches
    // to the grouped list.
    if (state.statements.isEmpty()) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            CoralEmpty(
                title = UiText.Resource(R.string.statements_empty_title),
                subtitle = UiText.Resource(R.string.statements_empty_subtitle),
            )

            // The checkbox row and the button are stacked together and pinned to the bottom of the
            // box, under the empty-state message.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                Row(
                    modifier = Modifier.padding(end = Theme.dimens.l),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The checkbox keeps no value of its own: it shows state.isChecked, and a
                    // toggle only emits ChangeCheckedAgreementIntent, so the box changes once new
                    // state arrives.
                    CoralCheckbox(
                        isChecked = state.isChecked,
                        onCheckedChange = { checked ->
                            emitter(Intent.ChangeCheckedAgreementIntent(checked))
                        },
                    )
                    // The rules resource is turned into annotated text with a Link annotation
                    // keyed by RULES_TAG, coloured with the primary action colour. Clicking the
                    // link emits ClickTextAgreementIntent instead of toggling the checkbox.
                    val rules =
                        stringResource(R.string.statement_to_distributor_rules).toAnnotated(
                            RULES_TAG to
                                Annotation.Link(
                                    style =
                                        SpanStyle(
                                            color = Theme.colors.actionForegroundColorPrimaryNormal,
                                        ),
                                    onClick = { emitter(Intent.ClickTextAgreementIntent) },
                                ),
                        )
                    // weight(1f) gives the text all the row width left after the checkbox, so long
                    // rules wrap beside it instead of pushing it aside.
                    Text(
                        modifier =
                            Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                        text = rules,
                        style = Theme.typography.bodySm,
                        color = Theme.colors.contentForegroundColorNeutralPrimary,
                    )
                }
                // The button is enabled only while state.isChecked is true, so
                // ClickButtonBecomeIntent cannot be sent from this layout until the agreement is
                // ticked.
                CoralButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(Theme.dimens.l),
                    text = stringResource(R.string.statements_button_distributor),
                    enabled = state.isChecked,
                    onClick = { emitter(Intent.ClickButtonBecomeIntent) },
                )
            }
        }
    } else {
        // In this layout the button is a second child of the box, drawn over the bottom of the
        // column rather than placed after it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column {
                Text(
                    modifier = Modifier.padding(all = Theme.dimens.l),
                    text = state.headerText.asString(),
                    style = Theme.typography.bodyMd,
                    color = Theme.colors.contentForegroundColorNeutralSecondary,
                )
                // weight(1f) gives the list the height left under the header text. The bottom
                // content padding leaves room at the end of the list, where the button drawn over
                // it would otherwise hide the last items.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding =
                        PaddingValues(
                            bottom = Theme.dimens.common.columnContentBottomPadding,
                        ),
                ) {
                    // The description is the list's first item, so it scrolls away with the
                    // statements instead of staying fixed like the header text above.
                    item {
                        Text(
                            modifier =
                                Modifier
                                    .padding(
                                        horizontal = Theme.dimens.l,
                                    ).primaryBorder(
                                        color = Theme.colors.contentBorderColorInfoImplicit,
                                    ).background(
                                        color = Theme.colors.contentBackgroundColorInfoSubtle,
                                    ).padding(Theme.dimens.l),
                            text = state.descriptionText.asString(),
                            style = Theme.typography.bodyMd,
                            color = Theme.colors.contentForegroundColorNeutralPrimary,
                        )
                    }

                    // Each (month, statements) pair adds one pinned header followed by its rows,
                    // in the collection's order. For example, two months with 3 and 1 statements
                    // give header, 3 rows, header, 1 row. Each header stays at the top while its
                    // own rows scroll.
                    state.statements.forEach { (month, statements) ->
                        stickyHeader {
                            StatementHeader(month)
                        }
                        items(statements) { statement ->
                            StatementItem(statement)
                        }
                    }
                }
            }
            // Unlike the empty layout, this button has no enabled condition, and its text comes
            // from state; it emits the same ClickButtonBecomeIntent.
            CoralButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(Theme.dimens.l),
                text = state.buttonText.asString(),
                onClick = { emitter(Intent.ClickButtonBecomeIntent) },
            )
        }
    }
}

/**
 * The header has a solid background because it is used as a sticky header, and rows scrolling
 * beneath it must not show through.
 */
@Composable
private fun StatementHeader(month: String) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Theme.colors.contentBackgroundColorDefaultSolidNormal),
    ) {
        Text(
            modifier =
                Modifier
                    .padding(all = Theme.dimens.l),
            text = month,
            style = Theme.typography.labelLg,
            color = Theme.colors.contentForegroundColorNeutralPrimary,
        )

        CoralHorizontalDivider()
    }
}

/**
 * Draws one statement as title, subtitle and date, then a status below a medium gap, with a
 * divider after the padded column.
 */
@Composable
fun StatementItem(statement: State.StatementViewObject) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(all = Theme.dimens.l),
    ) {
        Text(
            text = statement.title.asString(),
            style = Theme.typography.bodyMd,
            color = Theme.colors.contentForegroundColorNeutralPrimary,
        )
        Text(
            text = statement.subTitle.asString(),
            style = Theme.typography.bodySm,
            color = Theme.colors.contentForegroundColorNeutralSecondary,
        )
        Text(
            text = statement.dateTime.asString(),
            style = Theme.typography.bodySm,
            color = Theme.colors.contentForegroundColorNeutralSecondary,
        )

        Spacer(Modifier.height(Theme.dimens.m))

        CoralStatus(
            status = statement.status,
        )

        // The message and its small spacer are added only together, so a statement with an empty
        // message gets no extra gap under its status.
        if (statement.message.isNotEmpty()) {
            Spacer(Modifier.height(Theme.dimens.xs))

            Text(
                text = statement.message,
                style = Theme.typography.labelXs,
                color = Theme.colors.contentForegroundColorNeutralTetriary,
            )
        }
    }

    CoralHorizontalDivider()
}

/**
 * The key that pairs the rules text with its Link annotation in Content.
 */
private const val RULES_TAG = "rules"

@Composable
@Preview("None")
@Preview("Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview("Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun PreviewUserAgreement() {
    CoralTheme {
    }
}

@Composable
@Preview("None")
@Preview("Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview("Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun PreviewUserAgreementEmpty() {
    CoralTheme {
    }
}
