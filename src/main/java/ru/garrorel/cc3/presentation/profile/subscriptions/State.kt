/*
 * Holds what the subscriptions screen shows: four email subscription flags plus a nullable cover
 * that is either loading or an error.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

/**
 * A default State has every flag off and the Loading cover set.
 */
data class State(
    val subscriptions: SubscriptionEmailViewObject = SubscriptionEmailViewObject(false, false, false, false),
    val coverState: CoverState? = CoverState.Loading
) {
    data class SubscriptionEmailViewObject(
        val special: Boolean,
        val event: Boolean,
        val status: Boolean,
        val notice: Boolean
    )

    sealed interface CoverState {
        data object Loading : CoverState
        data class ErrorDialog(
            val errorData: ErrorData
        ) : CoverState
        /**
         * Besides the error, holds an Intent; the preview passes FirstBindIntent.
         */
        data class ErrorFullScreen(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
    }

    /**
     * One constant per flag in SubscriptionEmailViewObject, in the same order.
     */
    enum class SwitchType {
        SPECIAL, EVENT, STATUS, NOTICE
    }
}
