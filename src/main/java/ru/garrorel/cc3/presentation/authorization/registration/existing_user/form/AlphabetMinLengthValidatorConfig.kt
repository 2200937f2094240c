/*
 * Configures a complex validator so that input must use a single alphabet and be at least two
 * characters long.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidatorBuilder
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator

internal object AlphabetMinLengthValidatorConfig : (ComplexValidatorBuilder) -> Unit {
    override fun invoke(validator: ComplexValidatorBuilder) {
        // Rules are registered with unary plus inside the builder scope: the alphabet rule first,
        // then the length rule.
        with(validator) {
            +SingleAlphabetValidator
            +MinLengthValidator(2)
        }
    }
}
