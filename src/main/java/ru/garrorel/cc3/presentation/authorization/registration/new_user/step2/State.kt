/*
 * Immutable screen state for the second step of new-user registration. It holds the country and
 * city field states, an optional consultant, ID and phone input data with a phone mask, the
 * selectable communication languages, and which cover is shown over the inputs. Every property has
 * a default, so `State()` is a valid starting value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.ui.text.input.ImeAction
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.utils.TextFieldData

data class State(

    val hasConsultant: Boolean = true,

    val countryState: TextErrorState = TextErrorState(),

    val cityState: TextErrorState = TextErrorState(),

    val consultant: ConsultantViewObject? = null,

    val isNextButtonEnable: Boolean = false,

    val isPhoneSelected: Boolean = false,
    val idTextFieldData: TextFieldData = TextFieldData(),

    val isSearchErrorVisible: Boolean = false,

    val phoneNumberMask: CompoundMask = CompoundMask(),
    val phoneTextFieldData: TextFieldData = TextFieldData(),

    val imeAction: ImeAction = ImeAction.None,

    val languages: List<CommunicationLanguageViewObject> = emptyList(),

    val coverState: CoverState? = CoverState.Inputs
) {

    data class ConsultantViewObject(
        val avatar: String,
        val id: String,
        val name: String
    )

    data class CommunicationLanguageViewObject(
        val id: String,
        val name: String,
        val isChecked: Boolean
    )

    /**
     * A plain interface rather than a sealed one, so a `when` over `CoverState` needs an `else`
     * branch.
     */
    interface CoverState {
        data object Loading: CoverState
        data object Inputs: CoverState
        data object Search: CoverState

        /**
         * The only cover that carries data: the error to display, paired with the `Intent` stored
         * for retrying.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ): CoverState
    }
}
