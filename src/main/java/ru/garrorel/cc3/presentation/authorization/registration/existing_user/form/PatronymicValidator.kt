/*
 * Registers the patronymic field's rules on a ComplexValidatorBuilder through its unary plus:
 * LettersValidator, then MaxLengthValidator with a limit of 32.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidatorBuilder
import ru.garrorel.cc3.presentation.base.utils.validation.LettersValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MaxLengthValidator

/**
 * Silences the naming warning on the upper-case private val below.
 */
@Suppress("PrivatePropertyName")
private object PatronymicValidator : (ComplexValidatorBuilder) -> Unit {

    private val MAX_LENGTH = 32

    override fun invoke(builder: ComplexValidatorBuilder) {
        with(builder) {
            +LettersValidator
            +MaxLengthValidator(MAX_LENGTH)
        }
    }
}
