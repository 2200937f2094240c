/*
 * Describes PhoneEditViewModel in the phone number module as an MviViewModel that needs a
 * SavedStateHandle plus locale and phone-mask use cases.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * GetLocaleUseCase also appears among CalculatorViewModel's dependencies, so both ViewModels
 * resolve it through the same type binding.
 */
@MetaDefinition(
    dependencies = [ "savedStateHandle:androidx.lifecycle.SavedStateHandle", "getLocaleUseCase:ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase", "getPhoneMaskByCountryIdUseCase:ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "5j5qcg:RuCoralCc3PresentationPhone_numberPhoneNumberModule",
    value = "ru.garrorel.cc3.presentation.phone_number.edit.PhoneEditViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
