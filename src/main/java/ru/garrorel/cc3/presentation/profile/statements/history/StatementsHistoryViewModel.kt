/*
 * Builds the state for a statement history screen from the statements-info use case. On first
 * bind, and again on each retry, it loads the data and caches the position and link in the two
 * internal fields. It then groups the statements into month-and-year sections, maps each one to a
 * view object, and picks the header, description and button texts for the cached position. The
 * remaining intents hand the intent and this view model to separate flow helpers, so those helpers
 * see whatever the last load stored. An unauthorized error emits a restart effect, and loading is
 * shown through a helper.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import androidx.compose.ui.res.colorResource
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.profile.statements.Statement
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementStatus
import ru.garrorel.cc3.domain.base.extensions.capitalize
import ru.garrorel.cc3.domain.profile.statements.GetStatementsInfoUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.StatusViewObject
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class StatementsHistoryViewModel(
    private val getStatementsInfoUseCase: GetStatementsInfoUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Starts as CONSUMER, so until the first load finishes the screen logic treats the user as a
     * consumer.
     */
    internal var _position = Position.CONSUMER
    internal var _link = ""

    init {
        setup {
            initialState = State()

            // Loads once right away and again on every retry from the error cover
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat runs loads one at a time. A retry sent during a load starts only
                // after the current load completes.
                flatMapConcat { getStatementsInfoUseCase() }
                    .onEach {
                        // The latest result is cached here because the button and agreement
                        // intents read it later. Until the first load finishes, they hold their
                        // initial values.
                        _position = it.position
                        // onEach runs before map, so the when below branches on the position from
                        // this same result rather than from the previous one.
                        _link = it.link
                    }
                    .map { result ->
                        val headerFormatter = DateTimeFormatter.ofPattern(HEADER_PATTERN)
                        // These formatters are built without an explicit locale, so month names
                        // follow the device's default locale. They are rebuilt on every emission.
                        val formatter = DateTimeFormatter.ofPattern(MONTH_PATTERN)
                        val dataTimeFormatter = DateTimeFormatter.ofPattern(DATA_TIME_PATTERN)

                        // groupBy keeps keys in order of first appearance, so sections follow the
                        // order the use case returns. Because the key includes the year, the same
                        // month in two different years forms two sections. Statements of one month
                        // that are not next to each other still join the first section for that
                        // month.
                        val statementsGrouped = result.statements
                            .groupBy { statement ->
                                statement.date.format(headerFormatter).capitalize()
                            }
                            .mapValues { (_, statements) ->
                                statements.map {
                                    // The extension is called once per statement, and the list
                                    // order inside each section is kept.
                                    it.toObject(
                                        mothFormatter = formatter,
                                        dateTimeFormatter = dataTimeFormatter
                                    )
                                }
                            }

                        // Any position other than DISTRIBUTOR, including CONSUMER, takes the
                        // consumer texts. In both branches the button text names the other
                        // position.
                        when (_position) {
                            Position.DISTRIBUTOR -> state {
                                copy(
                                    statements = statementsGrouped,
                                    headerText = UiText(R.string.statements_header_distributor),
                                    descriptionText = UiText(R.string.statements_description_distributor),
                                    buttonText = UiText(R.string.statements_button_consumer)
                                )
                            }

                            else -> state {
                                copy(
                                    statements = statementsGrouped,
                                    headerText = UiText(R.string.statements_header_consumer),
                                    descriptionText = UiText(R.string.statements_description_consumer),
                                    buttonText = UiText(R.string.statements_button_distributor)
                                )
                            }
                        }
                    }
                    .handleUnauthorizedError {
                        effect { Effect.RestartAppEffect }
                    }
                    .indicateLoading(IndicateLoadingBlock(this@StatementsHistoryViewModel))
            }

            // The button offers the opposite position to the current one.
            intent<Intent.ClickButtonBecomeIntent> {
                ClickButtonBecomeEffectFlow(this, this@StatementsHistoryViewModel)
            }

            intent<Intent.ChangeCheckedAgreementIntent> {
                CheckedAgreementFlow(this, this@StatementsHistoryViewModel)
            }

            // This opens the link from the most recent successful load.
            intent<Intent.ClickTextAgreementIntent> {
                ClickTextAgreementEffectFlow(this, this@StatementsHistoryViewModel)
            }

            intent<Intent.ClickBackAppBarIntent> {
                ClickBackIntentEffectFlow(this, this@StatementsHistoryViewModel)
            }
        }
    }

    /**
     * The item header uses the statement's own position, not the cached screen position, so a
     * distributor's history can show consumer items too.
     */
    internal fun Statement.toObject(
        mothFormatter: DateTimeFormatter,
        dateTimeFormatter: DateTimeFormatter,
    ): State.StatementViewObject {
        val header = if (position == Position.DISTRIBUTOR) {
            UiText(R.string.statements_item_to_distributor_header)
        } else {
            UiText(R.string.statements_item_to_consumer_header)
        }
        // With a change period, the month name fills the paid or free "month" string, for example
        // a paid statement becomes the paid-month text holding that month's name. With no change
        // period, the elvis falls back to the plain paid or free text.
        val description = changePeriod?.format(mothFormatter)?.let { it.capitalize() }
            ?.let {
                if (isPaid) {
                    UiText(R.string.statements_item_description_month_paid, it)
                } else {
                    UiText(R.string.statements_item_description_month_free, it)
                }
            } ?: if (isPaid) {
            UiText(R.string.statements_item_description_paid)
        } else {
            UiText(R.string.statements_item_description_free)
        }
        // The formatted text is wrapped as a literal UiText, so it is shown as is rather than
        // looked up as a resource.
        val dateTime = date.format(dateTimeFormatter)

        return State.StatementViewObject(
            title = header,
            subTitle = description,
            dateTime = UiText(dateTime),
            status = status.toObject(),
            message = message
        )
    }

    /**
     * The when is used as an expression over the enum without an else branch, so adding a status
     * value will not compile until it is mapped here. Colors are lambdas because colorResource is
     * composable and can only be resolved during composition.
     */
    private fun StatementStatus.toObject(): StatusViewObject {
        return when (this) {
            // DEFERRED shares the rejected text and error colors with DISALLOW and ALREADY, and
            // differs from them only by the clock icon.
            StatementStatus.DEFERRED -> StatusViewObject(
                text = UiText(R.string.statements_item_status_rejected),
                backgroundColor = { colorResource(R.color.app_bg_error_10) },
                foregroundColor = { colorResource(R.color.app_red) },
                icon = R.drawable.ic_app_clock
            )

            StatementStatus.DISALLOW -> StatusViewObject(
                text = UiText(R.string.statements_item_status_rejected),
                backgroundColor = { colorResource(R.color.app_bg_error_10) },
                foregroundColor = { colorResource(R.color.app_red) },
                icon = R.drawable.ic_app_close_m
            )

            StatementStatus.ALREADY -> StatusViewObject(
                text = UiText(R.string.statements_item_status_rejected),
                backgroundColor = { colorResource(R.color.app_bg_error_10) },
                foregroundColor = { colorResource(R.color.app_red) },
                icon = R.drawable.ic_app_close_m
            )

            StatementStatus.APPROVED -> StatusViewObject(
                text = UiText(R.string.statements_item_status_approved),
                backgroundColor = { colorResource(R.color.app_bg_success_10) },
                foregroundColor = { colorResource(R.color.app_success_5) },
                icon = R.drawable.ic_app_check
            )
        }
    }

    companion object {
        /**
         * LLLL gives the standalone full month name, which is used for a statement's change
         * period.
         */
        private const val MONTH_PATTERN = "LLLL"
        /**
         * This is the section key and title: the month name followed by the four-digit year.
         */
        private const val HEADER_PATTERN = "LLLL yyyy"
        /**
         * Day.month.year with a 24-hour clock. The value being formatted must carry time fields.
         */
        private const val DATA_TIME_PATTERN = "dd.MM.yyyy, HH:mm"
    }
}
