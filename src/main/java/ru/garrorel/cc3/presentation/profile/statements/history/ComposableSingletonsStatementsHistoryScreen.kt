/*
 * Holds two prebuilt composable lambdas that render Content with fixed sample State and a no-op
 * emitter. The first has one group holding one statement under review, and the second has an empty
 * statement map. Each lambda is built once by composableLambdaInstance with its numeric key and
 * stored as a (Composer, Int) -> Unit value.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.garrorel.cc3.presentation.base.composables.compound.StatusViewObject
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsStatementsHistoryScreenKt {
    /**
     * The cast of the composableLambdaInstance result to a plain function type is unchecked, so
     * the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$774527433`: (Composer, Int) -> Unit = composableLambdaInstance(
        774527433,
        false,
    ) @Composable {
        // The map key labels a group of statements. The status colours are lambdas, so CoralTheme
        // is read only when they are invoked during composition. The message is empty.
        Content(
            state = State(
                mapOf(
                    "Март 20045" to listOf(
                        State.StatementViewObject(
                            title = UiText("Перевод в статус Дистрибьютор"),
                            subTitle = UiText("Отчетный месяц: Декабрь"),
                            dateTime = UiText("25.12.2023, 16:39"),
                            status = StatusViewObject(
                                text = UiText.Dynamic("Рассматривается"),
                                backgroundColor = { CoralTheme.colors.contentBackgroundColorPositiveOnsubtle },
                                foregroundColor = { CoralTheme.colors.actionForegroundColorPositiveNormal },
                                icon = R.drawable.ic_app_clock
                            ),
                            message = ""
                        ),
                    ),
                ),
                UiText("Сейчас вы являетесь дистрибьютором Northwind"),
                UiText(R.string.statements_description_distributor),
            ),
            emitter = {},
        )
    } as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1337046554`: (Composer, Int) -> Unit = composableLambdaInstance(
        1337046554,
        false,
    ) @Composable {
        // Uses the same header texts as the first lambda, but emptyMap() gives a state with no
        // statements to list.
        Content(
            state = State(
                emptyMap(),
                UiText("Сейчас вы являетесь дистрибьютором Northwind"),
                UiText(R.string.statements_description_distributor),
            ),
            emitter = {},
        )
    } as (Composer, Int) -> Unit

}
