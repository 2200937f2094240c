package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import retrofit2.HttpException
import ru.garrorel.cc3.domain.authorization.registration.RegisterUseCase
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.Validator
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator

@KoinViewModel
class RegistrationReferralStep2ViewModel(
  handle: SavedStateHandle,
  private val registerUseCase: RegisterUseCase
) : MviViewModel<Intent, Effect, State>() {

  init {
    setup {
      setInitialState(State())
      // Each handler maps an intent to a state reducer paired with a list of effect producers.
      intent<Intent.BackIntent> {
        map { { state: State -> state } to listOf({ _: State -> Effect.BackEffect }) }
      }
      intent<Intent.OpenRulesIntent> {
        map { { state: State -> state } to listOf({ _: State -> Effect.OpenRulesEffect }) }
      }
      intent<Intent.OpenPrivacyPolicyIntent> {
        map { { state: State -> state } to listOf({ _: State -> Effect.OpenPrivacyPolicyEffect }) }
      }
      // registrationEnabled is computed from the updated state, so the new checkbox value counts.
      intent<Intent.ChangeRulesCheckIntent> {
        map { intent ->
          { state: State ->
            val newState = state.copy(isRulesChecked = intent.isChecked)
            newState.copy(registrationEnabled = checkFieldsValidation(newState))
          } to emptyList()
        }
      }
      intent<Intent.ChangePolicyCheckIntent> {
        map { intent ->
          { state: State ->
            val newState = state.copy(isPolicyChecked = intent.isChecked)
            newState.copy(registrationEnabled = checkFieldsValidation(newState))
          } to emptyList()
        }
      }
      intent<Intent.ValidatePasswordIntent> {
        // Validates the current text when the intent arrives; only isError changes,
        // registrationEnabled is left to the edit handlers.
        map { currentState.passwordTextFieldData.text }
          .validateWith(passwordValidator)
          // errors holds the validators the password failed
          .map { errors ->
            { state: State ->
              state.copy(
                passwordTextFieldData = state.passwordTextFieldData.copy(
                  isError = errors.isNotEmpty()
                )
              )
            } to emptyList()
          }
      }
      // Each edit clears isError, so the error shows again only after an explicit validation.
      intent<Intent.ChangePasswordIntent> {
        map { intent ->
          { state: State ->
            val newState = state.copy(
              passwordTextFieldData = state.passwordTextFieldData.copy(
                text = intent.password,
                isError = false
              )
            )
            newState.copy(registrationEnabled = checkFieldsValidation(newState))
          } to emptyList()
        }
      }
      intent<Intent.ChangeVisibilityPasswordIntent> {
        map { intent ->
          { state: State ->
            state.copy(
              passwordTextFieldData = state.passwordTextFieldData.copy(
                visible = intent.visible
              )
            )
          } to emptyList()
        }
      }
      // An empty password always fails the length check, so registration is disabled directly.
      intent<Intent.ClearPasswordIntent> {
        map {
          { state: State ->
            state.copy(
              passwordTextFieldData = state.passwordTextFieldData.copy(text = ""),
              registrationEnabled = false
            )
          } to emptyList()
        }
      }
      intent<Intent.ShowPasswordHintIntent> {
        map { { state: State -> state.copy(isPasswordHintVisible = true) } to emptyList() }
      }
      intent<Intent.HidePasswordHintIntent> {
        map { { state: State -> state.copy(isPasswordHintVisible = false) } to emptyList() }
      }
      intent<Intent.OpenSupportIntent> {
        map { { state: State -> state } to listOf({ _: State -> Effect.OpenSupportEffect }) }
      }
      // flatMapLatest cancels a registration still in flight when a new RegisterIntent arrives, so
      // only the latest attempt emits its result.
      intent<Intent.RegisterIntent> {
        flatMapLatest {
          flow<Pair<(State) -> State, List<(State) -> Effect>>> {
            val state = currentState
            // Checkboxes are checked before the password, so with both unmet the user sees only
            // the checkbox error.
            if (!state.isRulesChecked || !state.isPolicyChecked) {
              emit({ s: State -> s } to listOf({ _: State -> Effect.ShowErrorCheckStates }))
              return@flow
            }
            if (!checkFieldsValidation(state)) {
              emit({ s: State -> s } to listOf({ _: State -> Effect.ShowErrorInputData }))
              return@flow
            }
            // isLoading is set before the request and reset on success or on an HttpException.
            emit({ s: State -> s.copy(isLoading = true) } to emptyList())
            try {
              registerUseCase(buildRegistrationData(handle))
              emit({ s: State -> s.copy(isLoading = false) } to listOf({ _: State -> Effect.ShowSuccess }))
            } catch (e: HttpException) {
              // 409 (HTTP Conflict) means the user already exists; any other status is passed on
              // with its code.
              val effect: Effect = if (e.code() == DUPLICATE_CODE) {
                Effect.ShowDuplicateUserError
              } else {
                Effect.ShowServerError(e.code())
              }
              emit({ s: State -> s.copy(isLoading = false) } to listOf({ _: State -> effect }))
            }
          }
        }
      }
      intent<Intent.OpenLoginIntent> {
        map {
          // May be null; it is read when the intent arrives and passed on as is.
          val phone = handle.get<String>(ARGUMENT_REGISTERED_PHONE)
          { state: State -> state } to listOf({ _: State -> Effect.OpenLoginEffect(phone) })
        }
      }
      intent<Intent.HideErrorIntent> {
        map { { state: State -> state.copy(error = null) } to emptyList() }
      }
      intent<Intent.CloseIntent> {
        map { { state: State -> state } to listOf({ _: State -> Effect.CloseEffect }) }
      }
      intent<Intent.ChangeFocusPasswordIntent> {
        map { intent ->
          { state: State ->
            state.copy(
              passwordTextFieldData = state.passwordTextFieldData.copy(
                focused = intent.focused
              )
            )
          } to emptyList()
        }
      }
    }
  }

  /**
   * True only when the password passes every validator and both checkboxes are ticked, e.g.
   * "Abcde1" with both ticked gives true, "abcdef1" gives false.
   */
  private fun checkFieldsValidation(state: State): Boolean {
    val isPasswordValid = passwordValidator.validate(state.passwordTextFieldData.text)
    return isPasswordValid && state.isRulesChecked && state.isPolicyChecked
  }

  /**
   * Every argument must be in the handle; a missing one makes requireNotNull throw
   * IllegalArgumentException, which the HttpException catch does not handle.
   */
  private fun buildRegistrationData(handle: SavedStateHandle): RegistrationData {
    return RegistrationData(
      requireNotNull(handle.get<String>(ARGUMENT_SURNAME)),
      requireNotNull(handle.get<String>(ARGUMENT_NAME)),
      requireNotNull(handle.get<String>(ARGUMENT_PATRONYMIC)),
      requireNotNull(handle.get<String>(ARGUMENT_EMAIL)),
      requireNotNull(handle.get<String>(ARGUMENT_PHONE_NUMBER)),
      requireNotNull(handle.get<Number>(ARGUMENT_BIRTHDAY)).toLong(),
      requireNotNull(handle.get<String>(ARGUMENT_GENDER)),
      requireNotNull(handle.get<String>(ARGUMENT_COUNTRY_ID)),
      requireNotNull(handle.get<String>(ARGUMENT_CITY)),
      requireNotNull(handle.get<String>(ARGUMENT_CONSULTANT_ID)),
      requireNotNull(handle.get<String>(ARGUMENT_REGISTERED_PHONE)),
      requireNotNull(handle.get<Boolean>(ARGUMENT_AUTOFIT)),
      true,
      currentState.passwordTextFieldData.text,
    )
  }

  companion object {

    /**
     * Kept in the companion so one instance serves every view model; "Abc12" fails on length (5 <
     * 6).
     */
    private val passwordValidator: ComplexValidator = validator {
      +MinLengthValidator(6)
      // requires at least one lowercase letter, one uppercase letter and one digit
      +object : Validator {
        override fun validate(value: String): Boolean =
          value.any { it.isLowerCase() } && value.any { it.isUpperCase() } && value.any { it.isDigit() }
      }
    }

    /**
     * Keys read from the SavedStateHandle; all of them are required by buildRegistrationData.
     */
    const val ARGUMENT_SURNAME = "surname"
    const val ARGUMENT_NAME = "name"
    const val ARGUMENT_PATRONYMIC = "patronymic"
    const val ARGUMENT_BIRTHDAY = "birthday"
    const val ARGUMENT_GENDER = "gender"
    const val ARGUMENT_EMAIL = "email"
    const val ARGUMENT_PHONE_NUMBER = "phone_number"
    const val ARGUMENT_COUNTRY_ID = "country_id"
    const val ARGUMENT_CITY = "city"
    const val ARGUMENT_CONSULTANT_ID = "consultant_id"
    const val ARGUMENT_REGISTERED_PHONE = "registered_phone"
    const val ARGUMENT_AUTOFIT = "autofit"

    private const val DUPLICATE_CODE = 409
  }
}
