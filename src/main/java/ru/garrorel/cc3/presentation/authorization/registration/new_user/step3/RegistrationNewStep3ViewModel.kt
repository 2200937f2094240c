package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import retrofit2.HttpException
import ru.garrorel.cc3.domain.authorization.registration.RegisterUseCase
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.Validator
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator

@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
internal class RegistrationNewStep3ViewModel(
    handle: SavedStateHandle,
    private val registerUseCase: RegisterUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        private const val DUPLICATE_CODE = 409
        /**
         * The password needs MinLengthValidator(6) and must contain no whitespace, so "abc def1"
         * fails on the space.
         */
        private val passwordValidator: ComplexValidator = validator {
            +MinLengthValidator(6)
            +object : Validator {
                override fun validate(value: String): Boolean = value.none { it.isWhitespace() }
            }
        }
        /**
         * These keys must match the names under which the earlier steps put their values into the
         * SavedStateHandle.
         */
        internal const val ARGUMENT_SURNAME = "surname"
        internal const val ARGUMENT_NAME = "name"
        internal const val ARGUMENT_PATRONYMIC = "patronymic"
        internal const val ARGUMENT_BIRTHDAY = "birthday"
        internal const val ARGUMENT_GENDER = "gender"
        internal const val ARGUMENT_EMAIL = "email"
        internal const val ARGUMENT_PHONE_NUMBER = "phone_number"
        internal const val ARGUMENT_COUNTRY_ID = "country_id"
        internal const val ARGUMENT_CITY = "city"
        internal const val ARGUMENT_CONSULTANT_ID = "consultant_id"
        internal const val ARGUMENT_REGISTERED_PHONE = "registered_phone"
        internal const val ARGUMENT_AUTOFIT = "autofit"
    }

    init {
        setup {
            setInitialState(State())
            intent<Intent.PasswordValueChanged> {
                map { intent ->
                    reduce { copy(passwordTextFieldData = passwordTextFieldData.copy(text = intent.value)) }
                }
            }
            // Errors are computed only on this intent, never while typing, and the cleared-focus
            // intent empties them again.
            intent<Intent.PasswordErrorFocused> {
                map { intent -> intent.value }
                    .validateWith(passwordValidator)
                    .map { errors ->
                        reduce { copy(passwordTextFieldData = passwordTextFieldData.copy(errors = errors)) }
                    }
            }
            intent<Intent.PasswordErrorFocusCleared> {
                map {
                    reduce { copy(passwordTextFieldData = passwordTextFieldData.copy(errors = emptySet())) }
                }
            }
            intent<Intent.PasswordVisibilityClicked> {
                map {
                    reduce { copy(passwordTextFieldData = passwordTextFieldData.copy(isVisible = true)) }
                }
            }
            intent<Intent.PasswordVisibilityBringBackClicked> {
                map {
                    reduce { copy(passwordTextFieldData = passwordTextFieldData.copy(isVisible = false)) }
                }
            }
            // Each click flips the flag, so two clicks return it to its previous value.
            intent<Intent.RulesCheckboxClicked> {
                map {
                    reduce { copy(isRulesChecked = !isRulesChecked) }
                }
            }
            // This is a one-shot flag, and RulesAndPoliciesOpened clears it together with the
            // policies flag.
            intent<Intent.RulesLinkClicked> {
                map { reduce { copy(shouldOpenRules = true) } }
            }
            intent<Intent.PoliciesCheckboxClicked> {
                map {
                    reduce { copy(isPolicyChecked = !isPolicyChecked) }
                }
            }
            intent<Intent.PoliciesLinkClicked> {
                map { reduce { copy(shouldOpenPolicies = true) } }
            }
            intent<Intent.RulesAndPoliciesOpened> {
                map {
                    reduce {
                        copy(
                            shouldOpenRules = false,
                            shouldOpenPolicies = false,
                        )
                    }
                }
            }
            intent<Intent.ForwardTransitionClicked> {
                // flatMapLatest cancels a registration still in flight when the button is clicked
                // again, so only the latest attempt can emit loading or navigation.
                flatMapLatest {
                    flow {
                        // An invalid form ends the flow without emitting, so the click changes
                        // nothing and loading is never set.
                        if (!checkFieldsValidation(currentState)) return@flow
                        emit(reduce { copy(loading = true) })

                        // Requires every listed argument in the handle; requireNotNull throws
                        // IllegalArgumentException for any missing key.
                        val data = handle.getRegistrationData()

                        runCatching { registerUseCase.register(data) }
                            .onSuccess {
                                emit(reduce { copy(loading = false) })
                                emit(emitEffect { Effect.NavigateToOtpScreen })
                            }
                            .onFailure { throwable ->
                                // A duplicate registration is reported separately from other failures
                                val isPersistentError = throwable is IllegalArgumentException ||
                                    (throwable is HttpException && throwable.code() == DUPLICATE_CODE)

                                // Loading is reset before the toast effect on both the success and
                                // failure paths.
                                emit(reduce { copy(loading = false) })
                                if (isPersistentError) {
                                    emit(emitEffect { Effect.ShowIdenticRegistrationToast })
                                } else {
                                    emit(emitEffect { Effect.ShowErrorToast })
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Registration needs a valid password and both checkboxes ticked.
     */
    private fun checkFieldsValidation(state: State): Boolean {
        val isPasswordValid = passwordValidator.validate(state.passwordTextFieldData.text)
        return isPasswordValid && state.isRulesChecked && state.isPolicyChecked
    }

    /**
     * The password comes from the current state rather than the handle, privacy is always sent as
     * true, and isFake comes from the autofit argument.
     */
    private fun SavedStateHandle.getRegistrationData(): RegistrationData {
        // Birthday is read as Number and widened with toLong, so either an Int or a Long stored
        // under that key works.
        return RegistrationData(
            surname = requireNotNull(get<String>(ARGUMENT_SURNAME)),
            name = requireNotNull(get<String>(ARGUMENT_NAME)),
            patronymic = requireNotNull(get<String>(ARGUMENT_PATRONYMIC)),
            email = requireNotNull(get<String>(ARGUMENT_EMAIL)),
            phoneNumber = requireNotNull(get<String>(ARGUMENT_PHONE_NUMBER)),
            birthday = requireNotNull(get<Number>(ARGUMENT_BIRTHDAY)).toLong(),
            gender = requireNotNull(get<String>(ARGUMENT_GENDER)),
            countryId = requireNotNull(get<String>(ARGUMENT_COUNTRY_ID)),
            city = requireNotNull(get<String>(ARGUMENT_CITY)),
            consultantId = requireNotNull(get<String>(ARGUMENT_CONSULTANT_ID)),
            registeredPhone = requireNotNull(get<String>(ARGUMENT_REGISTERED_PHONE)),
            privacy = true,
            isFake = requireNotNull(get<Boolean>(ARGUMENT_AUTOFIT)),
            password = currentState.passwordTextFieldData.text,
        )
    }
}
