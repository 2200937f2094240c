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
     * Set from each emitted profile before its state is applied. OnProposeButtonClick sends
     * whatever value is here at click time.
     */
    private var _countryId = ""

    companion object {
        private const val COUNTRY_CODE_KAZAKHSTAN = "KZ"

        private val streetValidator = MinLengthValidator(2)
        private val streetFilter = MaxLengthValidator(50)

        private val zipcodeValidator = MinLengthValidator(2)
        private val zipcodeFilter = MaxLengthValidator(10)

        /**
         * Minimum and maximum are both 12, so an IIN is valid only at exactly 12 characters.
         */
        private val iinCodeValidator = MinLengthValidator(12)
        private val iinCodeFilter = MaxLengthValidator(12)
    }

    init {
        setup {
            setInitialState(State())

            firstBindIntent {
                // Every profile emission replaces the whole profile part of the state. _countryId
                // is written before the reducer runs.
                flatMapConcat {
                    fetchProfileUseCase().map { profile ->
                        _countryId = profile.country.id
                        state(ProfileStateReducer(profile, this@StatementToDistributorViewModel))
                    }
                }
            }

            intent<Intent.OnAddressCitySelected> {
                mapNotNull { it.city }
                    .map { city ->
                        state { copy(city = TextErrorState(hint = UiText.invoke(city), isError = false)) }
                    }
            }

            intent<Intent.OnAddressStreetClearClick> {
                // Empty text cannot meet the minimum length, so validity is set to false here
                // instead of being recomputed.
                map { state { copy(address = State.TextFieldState(text = ""), isFieldsValid = false) } }
            }

            intent<Intent.OnZipcodeClearClick> {
                map { state { copy(zipcode = State.TextFieldState(text = ""), isFieldsValid = false) } }
            }

            intent<Intent.OnIinCodeClearClick> {
                map { state { copy(iinCode = State.TextFieldState(text = ""), isFieldsValid = false) } }
            }

            // The city is not part of checkFieldsValidation. Clearing it only changes the hint and
            // error flag.
            intent<Intent.OnAddressCityClearClick> {
                map {
                    state {
                        copy(city = TextErrorState(hint = UiText.invoke(R.string.app_choose_city), isError = true))
                    }
                }
            }

            intent<Intent.OnAddressStreetTextChanged> {
                map { it.text }
                    .filterWith(streetFilter)
                    .map { text ->
                        state {
                            // The lambda's receiver still holds the old street text, so the new
                            // text is passed directly to the validity check.
                            copy(
                                address = address.copy(text = text),
                                isFieldsValid = checkFieldsValidation(isIinVisible, text, zipcode.text, iinCode.text)
                            )
                        }
                    }
            }

            intent<Intent.OnAddressStreetFocusLost> {
                // Errors come from the stored text only when focus is lost, so typing never shows
                // length errors.
                map { currentState.address.text }
                    .validateWith(streetValidator)
                    .map { errors -> state { copy(address = address.copy(errors = errors)) } }
            }

            intent<Intent.OnZipcodeTextChanged> {
                map { it.text }
                    .filterWith(zipcodeFilter)
                    .map { text ->
                        state {
                            copy(
                                zipcode = zipcode.copy(text = text),
                                isFieldsValid = checkFieldsValidation(isIinVisible, address.text, text, iinCode.text)
                            )
                        }
                    }
            }

            intent<Intent.OnZipcodeFocusLost> {
                map { currentState.zipcode.text }
                    .validateWith(zipcodeValidator)
                    .map { errors -> state { copy(zipcode = zipcode.copy(errors = errors)) } }
            }

            intent<Intent.OnIinCodeTextChanged> {
                map { it.text }
                    .filterWith(iinCodeFilter)
                    .map { text ->
                        state {
                            copy(
                                iinCode = iinCode.copy(text = text),
                                isFieldsValid = checkFieldsValidation(isIinVisible, address.text, zipcode.text, text)
                            )
                        }
                    }
            }

            intent<Intent.OnIinCodeFocusLost> {
                map { currentState.iinCode.text }
                    .validateWith(iinCodeValidator)
                    .map { errors -> state { copy(iinCode = iinCode.copy(errors = errors)) } }
            }

            intent<Intent.OnErrorDialogDismiss> {
                map { state { copy(error = null) } }
            }

            intent<Intent.OnLoadingFinished> {
                map { state { copy(isLoading = false) } }
            }

            intent<Intent.OnProposeButtonClick> {
                flatMapConcat {
                    // Reads the fields from the state at click time. flatMapConcat handles clicks
                    // in order, one request at a time.
                    changeStatusToDistributorUseCase(
                        _countryId,
                        currentState.address.text,
                        currentState.zipcode.text,
                        currentState.iinCode.text
                    ).map { state { copy(isLoading = false) } }
                }
            }
        }
    }

    /**
     * Internal so ProfileStateReducer can compute validity for prefilled values. The IIN counts
     * only when its field is shown.
     */
    internal fun checkFieldsValidation(
        isIinFieldVisible: Boolean,
        streetText: String?,
        zipcodeText: String?,
        iinCodeText: String?
    ) : Boolean {
        val baseValidation = streetValidator.validate(streetText) && zipcodeValidator.validate(zipcodeText)
        // A hidden IIN field never blocks validity, whatever iinCodeText holds.
        val iinValidation = if (isIinFieldVisible) iinCodeValidator.validate(iinCodeText) else true
        return baseValidation && iinValidation
    }
}
