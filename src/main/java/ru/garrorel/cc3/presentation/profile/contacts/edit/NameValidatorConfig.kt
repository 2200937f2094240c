/*
 * Configures a composite validator for the name field by adding a letters validator and a
 * maximum-length validator whose limit is the view model's shared field length constant.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidatorBuilder
import ru.garrorel.cc3.presentation.base.utils.validation.LettersValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MaxLengthValidator

internal object NameValidatorConfig : (ComplexValidatorBuilder) -> Unit {
    override fun invoke(validator: ComplexValidatorBuilder) = with(validator) {
        +LettersValidator
        +MaxLengthValidator(ContactEditViewModel.FIELDS_MAX_LENGTH)
    }
}
