/*
 * Registers the name field's rules on a ComplexValidatorBuilder through its unary plus:
 * SingleAlphabetValidator, then MinLengthValidator with a minimum of two.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidatorBuilder
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator

/**
 * Silences the naming warning on the upper-case private val below.
 */
@Suppress("PrivatePropertyName")
private object NameValidator : (ComplexValidatorBuilder) -> Unit {

    private val MIN_LENGTH = 2

    override fun invoke(builder: ComplexValidatorBuilder) {
        with(builder) {
            +SingleAlphabetValidator
            +MinLengthValidator(MIN_LENGTH)
        }
    }
}
