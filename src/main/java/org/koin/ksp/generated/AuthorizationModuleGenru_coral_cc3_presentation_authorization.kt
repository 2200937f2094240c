/*
 * Builds the Koin module for the login, password recovery and registration screens. Each view
 * model is registered with viewModelOf, which keeps only the constructor reference and builds the
 * instance when a screen asks for it, resolving every constructor parameter by type from the
 * started container. The define… calls then run while the same module is being built. The getter
 * runs module { } on every read, so each access returns a new Module with the same definitions.
 * AuthorizationModule.module returns that result to the configuration module list.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.authorization.AuthorizationModule
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.authorization.login.LoginViewModel
import ru.garrorel.cc3.presentation.authorization.password_recovery.PasswordRecoveryViewModel
import ru.garrorel.cc3.presentation.authorization.registration.existing_user.form.RegistrationFormViewModel
import ru.garrorel.cc3.presentation.authorization.registration.existing_user.options.RegistrationOptionsViewModel
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step1.RegistrationNewStep1ViewModel
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step2.RegistrationNewStep2ViewModel
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step3.RegistrationNewStep3ViewModel
import ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1.RegistrationReferralStep1ViewModel
import ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2.RegistrationReferralStep2ViewModel
import ru.garrorel.cc3.presentation.authorization.registration.success.RegistrationSuccessViewModel

/**
 * Written by hand in the form of the other generated modules (KSP output for this module was
 * missing): the view models of ru.garrorel.cc3.presentation.authorization and the use cases of its domain package.
 */
public val ru_garrorel_cc3_presentation_authorization_AuthorizationModule: Module
    get() = module {
        // bind adds MviViewModel as a second type of this definition, so the view model can be
        // resolved by its own class or as MviViewModel. A constructor parameter with no matching
        // definition in any loaded module fails when the screen requests the view model, not when
        // this module is loaded.
        viewModelOf(::LoginViewModel) bind MviViewModel::class
        viewModelOf(::PasswordRecoveryViewModel) bind MviViewModel::class
        viewModelOf(::RegistrationFormViewModel) bind MviViewModel::class
        viewModelOf(::RegistrationOptionsViewModel) bind MviViewModel::class
        viewModelOf(::RegistrationNewStep1ViewModel) bind MviViewModel::class
        viewModelOf(::RegistrationNewStep2ViewModel) bind MviViewModel::class
        viewModelOf(::RegistrationNewStep3ViewModel) bind MviViewModel::class
        viewModelOf(::RegistrationReferralStep1ViewModel) bind MviViewModel::class
        viewModelOf(::RegistrationReferralStep2ViewModel) bind MviViewModel::class
        viewModelOf(::RegistrationSuccessViewModel) bind MviViewModel::class
        // These calls take no arguments. Deleting one drops that definition from this module, so
        // anything that asks for its type must then find it in another loaded module.
        defineRuCoralCc3DomainAuthorizationLoginGetCredentialsUseCase()
        defineRuCoralCc3DomainAuthorizationLoginLoginUseCase()
        defineRuCoralCc3DomainAuthorizationPassword_recoveryRecoverPasswordUseCase()
        defineRuCoralCc3DomainAuthorizationRegistrationCheckEmailAndRegisterUseCase()
        defineRuCoralCc3DomainAuthorizationRegistrationGetConsultantByInputUseCase()
        defineRuCoralCc3DomainAuthorizationRegistrationGetPhoneMaskByLocaleOrCountryUseCase()
        defineRuCoralCc3DomainAuthorizationRegistrationGetPhoneMaskLocaleAndConsultantUseCase()
        defineRuCoralCc3DomainAuthorizationRegistrationGetRegistrationDataExistingUserUseCase()
        defineRuCoralCc3DomainAuthorizationRegistrationRegisterUseCase()
    }

/**
 * Extension on AuthorizationModule that never reads its receiver and returns the property above.
 * AuthorizationModule().module in getConfigurationModules therefore builds a fresh Module each
 * time it is evaluated.
 */
public val AuthorizationModule.module: Module
    get() = ru_garrorel_cc3_presentation_authorization_AuthorizationModule
