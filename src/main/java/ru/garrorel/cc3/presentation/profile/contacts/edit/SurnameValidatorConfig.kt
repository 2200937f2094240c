/*
 * Configures a composite validator by adding a single-alphabet validator and then a minimum-length
 * validator built with a limit of 2.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidatorBuilder
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator

internal object SurnameValidatorConfig : (ComplexValidatorBuilder) -> Unit {
    override fun invoke(validator: ComplexValidatorBuilder) = with(validator) {
        +SingleAlphabetValidator
        +MinLengthValidator(2)
    }
}
