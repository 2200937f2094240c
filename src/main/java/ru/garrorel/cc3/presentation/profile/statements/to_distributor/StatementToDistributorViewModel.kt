/*
 * Drives the statement-to-distributor screen as an MVI view model. The first bound intent loads
 * the profile and applies ProfileStateReducer. After that, each intent type maps either to a state
 * reducer or to a navigation effect. Street, zipcode and IIN edits are length-filtered, stored,
 * and recompute the confirm button flag through checkFieldsValidation, while losing focus checks
 * the stored text and may set a field error. Confirmation is handed to ClickButtonConfirmHandler.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.profile.statements.ChangeStatusToDistributorUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.MaxLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.filterWith
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class StatementToDistributorViewModel(
    fetchProfileUseCase: FetchProfileUseCase,
    changeStatusToDistributorUseCase: ChangeStatusToDistributorUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Set from each emitted profile before its state is applied. The city search screen is
     * opened with whatever value is here at click time.
     */
    internal var _countryId = ""

    /**
     * Each field pairs a minimum-length validator with a maximum-length one. The minimum is used
     * for the button flag and for focus-loss errors, and the maximum is passed to filterWith on
     * typed text. For the IIN both limits are 12.
     */
    companion object {
        private const val COUNTRY_CODE_KAZAKHSTAN = "KZ"

        private val streetValidator = MinLengthValidator(2)
        private val streetFilter = MaxLengthValidator(50)

        private val zipcodeValidator = MinLengthValidator(2)
        private val zipcodeFilter = MaxLengthValidator(10)

        private val iinCodeValidator = MinLengthValidator(12)
        private val iinCodeFilter = MaxLengthValidator(12)
    }

    init {
        setup {
            initialState = State()

            firstBindIntent {
                // Every profile the use case emits reapplies ProfileStateReducer, so a later
                // emission overwrites any address, zipcode and IIN text typed since the previous
                // one.
                flatMapConcat {
                    fetchProfileUseCase(false).map { profile ->
                        _countryId = profile.country.id
                        state(ProfileStateReducer(profile, this@StatementToDistributorViewModel))
                    }
                }
            }

            // An empty result means no city was chosen, so the profile city stays.
            intent<Intent.ReceiveResultIntent> {
                mapNotNull { it.result.ifEmpty { null } }
                    .map { city -> state(TextErrorUpdate(city)) }
            }

            intent<Intent.ClickItemCityIntent> {
                // The effect is built with the view model instance itself rather than with a fixed
                // value, unlike the other navigation effects below.
                map { effect(NavigateToCitySearchEffectLambda(this@StatementToDistributorViewModel)) }
            }

            intent<Intent.ChangeTextStreetIntent> {
                map { it.text }
                    .filterWith(streetFilter)
                    .map { text ->
                        // currentState still holds the old street text, so the new text is passed
                        // directly to the validity check.
                        val isButtonEnable = currentState.let {
                            checkFieldsValidation(it.isIinFieldVisible, text, it.zipcodeState.text, it.iinCodeState.text)
                        }
                        state(AddressTextUpdate(text, isButtonEnable))
                    }
            }

            intent<Intent.LoseFocusStreetIntent> {
                // Focus loss carries no text of its own and reads the value already stored by the
                // change handler, so the minimum-length check runs on the filtered text.
                map { currentState.addressState.text }
                    .validateWith(streetValidator)
                    .map { state(AddressErrorUpdate(UiText(R.string.statement_to_distributor_text_filed_error))) }
            }

            intent<Intent.ChangeTextZipcodeIntent> {
                map { it.text }
                    .filterWith(zipcodeFilter)
                    .map { text ->
                        val isButtonEnable = currentState.let {
                            // This follows the street handler: the new zipcode replaces the stale
                            // stored one in the check, while street and IIN come from
                            // currentState.
                            checkFieldsValidation(it.isIinFieldVisible, it.addressState.text, text, it.iinCodeState.text)
                        }
                        state(ZipcodeTextUpdate(text, isButtonEnable))
                    }
            }

            intent<Intent.LoseFocusZipcodeIntent> {
                map { currentState.zipcodeState.text }
                    .validateWith(zipcodeValidator)
                    .map { state(SetZipcodeError(UiText(R.string.statement_to_distributor_text_filed_error))) }
            }

            intent<Intent.ChangeTextIinCodeIntent> {
                map { it.text }
                    .filterWith(iinCodeFilter)
                    .map { text ->
                        val isButtonEnable = currentState.let {
                            // While the IIN field is hidden, the typed IIN is still stored but has
                            // no effect on the button flag, because checkFieldsValidation ignores
                            // it in that case.
                            checkFieldsValidation(it.isIinFieldVisible, it.addressState.text, it.zipcodeState.text, text)
                        }
                        state(SetIinCode(text, isButtonEnable))
                    }
            }

            intent<Intent.LoseFocusIinCodeIntent> {
                // The IIN error uses its own message, separate from the shared text-field message
                // used for street and zipcode.
                map { currentState.iinCodeState.text }
                    .validateWith(iinCodeValidator)
                    .map { state(SetIinCodeError(UiText(R.string.statement_to_distributor_iin_field_error))) }
            }

            intent<Intent.ClickItemFaqIntent> {
                // FAQ dialog visibility is plain state: the click shows it and dismissal hides it,
                // with no other fields touched.
                map { state { copy(isFaqDialogVisible = true) } }
            }

            intent<Intent.DismissDialogFaqIntent> {
                map { state { copy(isFaqDialogVisible = false) } }
            }

            intent<Intent.ClickTextRulesIntent> {
                // Rules, profile and back navigation are fixed effects that leave the state
                // unchanged.
                map { effect(NavigateToRulesEffectLambda) }
            }

            intent<Intent.ClickButtonPersonalInfoIntent> {
                map { effect(NavigateToProfileEffectLambda) }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect(NavigateBackEffectLambda) }
            }

            intent<Intent.ClickButtonConfirmIntent> {
                // flatMapConcat handles confirm clicks one after another, so a second click waits
                // until the handler's flow for the first has completed.
                flatMapConcat(ClickButtonConfirmHandler(this@StatementToDistributorViewModel, changeStatusToDistributorUseCase))
            }
        }
    }

    /**
     * Street and zipcode always count toward the result, and the IIN counts only when its field is
     * visible. For example, with the field hidden and the IIN text empty, the result depends only
     * on the street and zipcode validators.
     */
    internal fun checkFieldsValidation(
        isIinFieldVisible: Boolean,
        streetText: String,
        zipcodeText: String,
        iinCodeText: String
    ) : Boolean {
        val baseValidation = streetValidator.validate(streetText) && zipcodeValidator.validate(zipcodeText)
        val iinValidation = if (isIinFieldVisible) iinCodeValidator.validate(iinCodeText) else true
        return baseValidation && iinValidation
    }
}
