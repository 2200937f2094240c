/*
 * Configures a complex validator that caps input at RegistrationFormViewModel.FIELDS_MAX_LENGTH
 * and allows letters only.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidatorBuilder
import ru.garrorel.cc3.presentation.base.utils.validation.LettersValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MaxLengthValidator

internal object LettersMaxLengthValidatorConfig : (ComplexValidatorBuilder) -> Unit {
    override fun invoke(validator: ComplexValidatorBuilder) {
        // The length rule is registered first, then the letters rule, each with unary plus on the
        // builder.
        with(validator) {
            +MaxLengthValidator(RegistrationFormViewModel.FIELDS_MAX_LENGTH)
            +LettersValidator
        }
    }
}
