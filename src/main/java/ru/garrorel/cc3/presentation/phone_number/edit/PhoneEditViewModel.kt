/*
 * Drives a phone-number edit screen. On construction it reads the current number from saved state;
 * all handlers are then registered in one setup block, after the initial state. On first bind it
 * looks up the mask for the locale's country, fills the state and asks the text field for focus.
 * Later intents update the typed number, send it back only when valid, reload the mask for a
 * chosen country, or emit navigation effects.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class PhoneEditViewModel(
    savedStateHandle: SavedStateHandle,
    getLocaleUseCase: GetLocaleUseCase,
    getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        // A missing argument throws during construction, so the screen must be opened with
        // ARGUMENT_PHONE_NUMBER in its saved state.
        val currentPhoneNumber = savedStateHandle.get<String>(ARGUMENT_PHONE_NUMBER)
            ?: throw IllegalArgumentException("Required value was null.")

        setup {
            initialState = State()

            // Маска номера по стране из текущей локали
            firstBindIntent {
                // The locale's country code is the lookup key for the mask. Each mask the use case
                // emits produces a new snapshot.
                flatMapConcat { getLocaleUseCase.invoke() }
                    .map { locale -> locale.country }
                    .flatMapConcat { countryCode ->
                        getPhoneMaskByCountryIdUseCase(countryCode).map { mask ->
                            snapshot {
                                // The state update and the focus effect go out together in one
                                // snapshot, so the field gets focus only once the mask is in
                                // place.
                                state {
                                    // In the hint, every '#' in the pattern becomes '_'. For
                                    // example, "###-##" is shown as "___-__".
                                    copy(
                                        currentPhoneNumber = currentPhoneNumber,
                                        phoneNumberMask = toCompoundMask(mask),
                                        newPhoneNumberHint = UiText(mask.numberPattern.replace(OLD_PHONE_PATTERN_SYMBOL, NEW_PHONE_PATTERN_SYMBOL)),
                                    )
                                }
                                effect { Effect.FocusPhoneTextFieldEffect }
                            }
                        }
                    }
            }

            // Обновляем номер телефона в состоянии; кнопка доступна только для валидного номера
            intent<Intent.ChangeTextPhoneNumberIntent> {
                map { intent -> state(UpdatePhoneNumberState(intent)) }
            }

            // Проверяем корректность номера телефона и отправляем его
            intent<Intent.ClickButtonConfirmIntent> {
                // Only a valid number is sent back; an invalid one emits nothing.
                transform {
                    if (currentState.newPhoneNumber.isValid) {
                        emit(snapshot(SnapshotSendResult(this@PhoneEditViewModel)))
                    }
                }
            }

            // Подгружаем маску номера для выбранной страны
            intent<Intent.ReceiveResultIntent> {
                flatMapConcat(CountryIdMaskHandler(getPhoneMaskByCountryIdUseCase, this@PhoneEditViewModel))
            }

            // Both navigation intents map straight to effects and leave the state unchanged.
            intent<Intent.ClickBackAppBarIntent> {
                map { effect(ToNavigateBackEffect) }
            }

            intent<Intent.ClickButtonCountryCodeIntent> {
                map { effect(ToNavigateToMasksEffect) }
            }
        }
    }

    /**
     * Uses a generic drawable when Flags has no entry for the country id. The mask keeps the raw
     * '#' pattern, unlike the hint.
     */
    internal fun toCompoundMask(mask: PhoneNumberMask) = CompoundMask(
        flag = Flags.getOrNull(mask.countryId) ?: R.drawable.img_app_global_delivery,
        phoneCode = mask.countryCode,
        phoneMask = mask.numberPattern,
    )

    companion object {
        const val ARGUMENT_PHONE_NUMBER = "phone_number"
        // These are the placeholder symbol in mask patterns and the symbol that replaces it in the
        // hint text.
        const val OLD_PHONE_PATTERN_SYMBOL = "#"
        const val NEW_PHONE_PATTERN_SYMBOL = "_"
    }
}
