/*
 * Registers the authorization part of the navigation graph: login, password recovery and three
 * nested registration graphs for new, existing and referral users. Each destination builds its
 * screen and hands it lambdas that change one shared back stack, so the screens never touch the
 * controller themselves. Form screens first read values that picker screens (city search,
 * countries, phone masks) left behind through receiveResult. They fold at most one of those values
 * into an InputResult and pass it to the screen. Collected data moves forward as typed route
 * objects, and most exits from a flow pop its whole nested graph inclusively.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.coralclub.distribution.app3.R
import ru.garrorel.cc3.navigation.receiveResult
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.presentation.authorization.login.LoginScreen
import ru.garrorel.cc3.presentation.authorization.password_recovery.PasswordRecoveryScreen
import ru.garrorel.cc3.presentation.authorization.registration.existing_user.form.RegistrationFormScreen
import ru.garrorel.cc3.presentation.authorization.registration.existing_user.form.RegistrationFormViewModel
import ru.garrorel.cc3.presentation.authorization.registration.existing_user.options.RegistrationOptionsScreen
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step1.RegistrationNewStep1Screen
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step1.RegistrationNewStep1ViewModel
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step2.RegistrationNewStep2ViewModel
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step2.RegistrationStep2Screen
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step3.RegistrationStep3Screen
import ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1.RegistrationReferralStep1Screen
import ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1.RegistrationReferralStep1ViewModel
import ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2.RegistrationReferralStep2Screen
import ru.garrorel.cc3.presentation.authorization.registration.success.RegistrationSuccessScreen

/**
 * Every lambda below captures the same navController, so all pushes and pops here act on one back
 * stack that is shared with the destinations these routes lead to.
 */
fun NavGraphBuilder.authorization(navController: NavHostController) {
    composable<Login> {
        // Registration started from login enters the new-user graph at its start destination; the
        // existing-user and referral graphs are not opened from this screen.
        LoginScreen(
            navigateBack = {
                navController.popBackStack()
            },
            navigateToPasswordRecovery = {
                navController.navigate(route = PasswordRecovery)
            },
            navigateToRegistration = {
                navController.navigate(route = RegistrationNewUser)
            },
            navigateToDashboard = {
                navController.navigate(route = Dashboard) {
                    // Pops up to and including the Login entry before Dashboard is pushed, so back
                    // from Dashboard does not return to login; entries below Login stay on the
                    // stack.
                    popUpTo(route = Login::class) {
                        inclusive = true
                    }
                }
            }
        )
    }
    // Password recovery is pushed from Login and from the last step of the new-user and referral
    // flows; its back pops one entry and returns to whichever of them opened it.
    composable<PasswordRecovery> {
        PasswordRecoveryScreen(
            navigateBack = {
                navController.popBackStack()
            }
        )
    }
    // Nested graph keyed by RegistrationNewUser; navigating to that route enters at Step1, and
    // popping it with inclusive = true clears every step of the flow at once.
    navigation<RegistrationNewUser>(
        startDestination = RegistrationNewUser.Step1::class
    ) {
        composable<RegistrationNewUser.Step1> {
            // Each receiveResult reads the value a picker screen left under that key; null means
            // nothing arrived, and the Elvis turns it into "" so the checks below can use
            // isNotEmpty.
            val newCityId: String = navController.receiveResult<String>(key = CitySearch.RESULT_KEY_PLACE_ID) ?: ""
            val newCityName: String = navController.receiveResult<String>(key = CitySearch.RESULT_KEY_CITY_NAME) ?: ""
            // Kept nullable, unlike the others: an empty country id still selects the CountryId
            // branch below, and only null skips it.
            val countryId: String? = navController.receiveResult<String>(key = Countries.RESULT_KEY_COUNTRY_ID)
            val phoneMaskId: String = navController.receiveResult<String>(
                key = PhoneNumber.Masks.RESULT_KEY_PHONE_MASK_COUNTRY_ID
            ) ?: ""

            // At most one result reaches the screen, chosen in the order city, country, phone
            // mask. For example, a city id "7" with an empty name fails the first branch; if a
            // country id is also present, CountryId wins and the city id is dropped; with neither,
            // a non-empty mask id gives PhoneMaskCountryId, otherwise the result is null.
            val result: RegistrationNewStep1ViewModel.InputResult? = when {
                newCityId.isNotEmpty() && newCityName.isNotEmpty() -> {
                    RegistrationNewStep1ViewModel.InputResult.Cities(
                        id = newCityId,
                        name = newCityName
                    )
                }

                countryId != null -> {
                    RegistrationNewStep1ViewModel.InputResult.CountryId(id = countryId)
                }

                phoneMaskId.isNotEmpty() -> {
                    RegistrationNewStep1ViewModel.InputResult.PhoneMaskCountryId(
                        id = phoneMaskId
                    )
                }

                else -> null
            }

            // navigateOutOfRegistration pops the graph inclusively, removing Step1 and anything
            // above it. navigateNext copies the nine collected fields positionally into Step2's
            // route, so their order must match Step2's constructor.
            RegistrationNewStep1Screen(
                result = result,
                navigateOutOfRegistration = {
                    navController.popBackStack(route = RegistrationNewUser, inclusive = true)
                },
                navigateToMasks = {
                    navController.navigate(route = PhoneNumber.Masks)
                },
                navigateToCountries = {
                    navController.navigate(route = Countries)
                },
                navigateToCities = { countryId ->
                    navController.navigate(route = CitySearch(countryId = countryId))
                },
                navigateNext = { surname, name, patronymic, email, phone, birthday, gender, country, city ->
                    navController.navigate(
                        route = RegistrationNewUser.Step2(
                            surname,
                            name,
                            patronymic,
                            email,
                            phone,
                            birthday,
                            gender,
                            country,
                            city
                        )
                    )
                }
            )
        }
        // Only city and country results are read here; no phone-mask key is read, so a mask picked
        // from this screen yields no InputResult for it.
        composable<RegistrationNewUser.Step2> {
            val newCityId: String = navController.receiveResult<String>(key = CitySearch.RESULT_KEY_PLACE_ID) ?: ""
            val newCityName: String = navController.receiveResult<String>(key = CitySearch.RESULT_KEY_CITY_NAME) ?: ""
            val countryId: String? = navController.receiveResult<String>(key = Countries.RESULT_KEY_COUNTRY_ID)

            // Same priority as Step1 minus the mask branch: a city needs both id and name,
            // otherwise a non-null country id is used, otherwise null.
            val result: RegistrationNewStep2ViewModel.InputResult? = when {
                newCityId.isNotEmpty() && newCityName.isNotEmpty() -> {
                    RegistrationNewStep2ViewModel.InputResult.Cities(
                        id = newCityId,
                        name = newCityName
                    )
                }

                countryId != null -> {
                    RegistrationNewStep2ViewModel.InputResult.CountryId(id = countryId)
                }

                else -> null
            }

            // navigateNext extends the nine fields with refId, registerPhone and autofit and
            // passes all twelve positionally to Step3's route. restartApp delegates to the
            // controller extension of the same name from the navigation package.
            RegistrationStep2Screen(
                result = result,
                navigateBack = {
                    navController.popBackStack()
                },
                navigateOutOfRegistration = {
                    navController.popBackStack(route = RegistrationNewUser, inclusive = true)
                },
                navigateToPhoneNumberMasks = {
                    navController.navigate(route = PhoneNumber.Masks)
                },
                navigateToCountries = {
                    navController.navigate(route = Countries)
                },
                navigateToCities = { cId ->
                    navController.navigate(route = CitySearch(countryId = cId))
                },
                navigateNext = { surname, name, patronymic, email, phone, birthday, gender, country, city, refId, registerPhone, autofit ->
                    navController.navigate(
                        route = RegistrationNewUser.Step3(
                            surname,
                            name,
                            patronymic,
                            email,
                            phone,
                            birthday,
                            gender,
                            country,
                            city,
                            refId,
                            registerPhone,
                            autofit
                        )
                    )
                },
                restartApp = {
                    navController.restartApp()
                }
            )
        }
        // Final step of the new-user flow; webviews, support, password recovery and the success
        // screen are pushed on top of it, so back from them returns here, except from the success
        // screen, whose back pops the whole flow.
        composable<RegistrationNewUser.Step3> {
            RegistrationStep3Screen(
                navigateBack = {
                    navController.popBackStack()
                },
                navigateOutOfRegistration = {
                    navController.popBackStack(route = RegistrationNewUser, inclusive = true)
                },
                navigateToRules = {
                    navController.navigate(
                        route = Webview(title = R.string.webview_company_rules, path = "faq/conditionofregistration")
                    )
                },
                navigateToPolicyData = {
                    navController.navigate(
                        route = Webview(title = R.string.webview_personal_data, path = "faq/personalinformation")
                    )
                },
                navigateToSupport = {
                    navController.navigate(route = Support)
                },
                navigateToSuccess = { email ->
                    navController.navigate(route = SuccessNewUser(email))
                },
                navigateToPasswordRecovery = {
                    navController.navigate(route = PasswordRecovery)
                },
                navigateToMakeChange = { surname, name, patronymic, email, phone, birthday, gender, country, city ->
                    navController.navigate(
                        route = RegistrationNewUser.Step1(
                            true,
                            surname,
                            name,
                            patronymic,
                            email,
                            phone,
                            birthday,
                            gender,
                            country,
                            city
                        )
                    ) {
                        // Removes the existing Step1 entry and everything above it (Step2 and this
                        // Step3), then pushes a new Step1 built from true and the entered fields,
                        // so the flow starts over with a single Step1 on the stack.
                        popUpTo(route = RegistrationNewUser.Step1::class) {
                            inclusive = true
                        }
                        // launchSingleTop keeps a second Step1 from being stacked when Step1 is
                        // already the top entry.
                        launchSingleTop = true
                    }
                },
                restartApp = {
                    navController.restartApp()
                }
            )
        }
    }
    // Existing-user graph opens at Options. It also hosts both success destinations, so the
    // new-user and referral flows reach SuccessNewUser inside this graph.
    navigation<RegistrationExistingUser>(
        startDestination = RegistrationExistingUser.Options::class
    ) {
        // Options back pops one entry; the form is pushed above it, so back from the form returns
        // here.
        composable<RegistrationExistingUser.Options> {
            RegistrationOptionsScreen(
                navigateBack = {
                    navController.popBackStack()
                },
                navigateToRegistrationForm = {
                    navController.navigate(route = RegistrationExistingUser.Form)
                }
            )
        }
        // Same three-way pick as new-user Step1, over the city, country and phone-mask keys and in
        // that priority.
        composable<RegistrationExistingUser.Form> {
            val newCityId: String = navController.receiveResult<String>(key = CitySearch.RESULT_KEY_PLACE_ID) ?: ""
            val newCityName: String = navController.receiveResult<String>(key = CitySearch.RESULT_KEY_CITY_NAME) ?: ""
            val countryId: String? = navController.receiveResult<String>(key = Countries.RESULT_KEY_COUNTRY_ID)
            // An empty mask id is treated like a missing one because the Elvis maps null to "" and
            // the branch below tests isNotEmpty.
            val phoneMaskCountryId: String = navController.receiveResult<String>(key = PhoneNumber.Masks.RESULT_KEY_PHONE_MASK_COUNTRY_ID) ?: ""

            val result: RegistrationFormViewModel.InputResult? = when {
                newCityId.isNotEmpty() && newCityName.isNotEmpty() -> {
                    RegistrationFormViewModel.InputResult.Cities(id = newCityId, name = newCityName)
                }

                countryId != null -> {
                    RegistrationFormViewModel.InputResult.CountryId(id = countryId)
                }

                phoneMaskCountryId.isNotEmpty() -> {
                    RegistrationFormViewModel.InputResult.PhoneMaskCountryId(id = phoneMaskCountryId)
                }

                else -> null
            }

            // navigateToSuccess pops the whole existing-user graph first, then pushes
            // SuccessExistingContact with the callback's argument; in the reverse order the
            // inclusive pop would also remove the success screen that was just pushed.
            RegistrationFormScreen(
                result = result,
                navigateBack = {
                    navController.popBackStack()
                },
                navigateToMasks = {
                    navController.navigate(route = PhoneNumber.Masks)
                },
                navigateToCountries = {
                    navController.navigate(route = Countries)
                },
                navigateToCities = { cId ->
                    navController.navigate(route = CitySearch(countryId = cId))
                },
                navigateToSuccess = {
                    navController.popBackStack(route = RegistrationExistingUser, inclusive = true)
                    navController.navigate(route = SuccessExistingContact(it))
                },
                navigateToRules = {
                    navController.navigate(route = Webview(title = R.string.webview_company_rules, path = "faq/conditionofregistration"))
                },
                restartApp = {
                    navController.restartApp()
                }
            )
        }
        // Go removes the whole new-user graph inclusively, dropping every registration step still
        // beneath this screen.
        // After a referral link the referral graph stands beneath this screen instead, and goes too.
        composable<SuccessNewUser> {
            // Both pops always run; popBackStack with a route that is not on the stack pops
            // nothing, so this works whether the user came through the new-user or the referral
            // flow.
            RegistrationSuccessScreen(
                navigateBack = {
                    navController.popBackStack(route = RegistrationNewUser, inclusive = true)
                    navController.popBackStack(route = RegistrationReferralUser, inclusive = true)
                }
            )
        }
        // The form's graph was already popped before this screen was pushed, so this plain
        // popBackStack returns to whatever lay below the existing-user flow.
        composable<SuccessExistingContact> {
            RegistrationSuccessScreen(
                navigateBack = {
                    navController.popBackStack()
                }
            )
        }
    }
    // Referral graph opens at Step1 and has two steps of its own; Step1 collects the fields plus a
    // consultant id, and Step2 leads to success or back to a fresh Step1.
    navigation<RegistrationReferralUser>(
        startDestination = RegistrationReferralUser.Step1::class
    ) {
        composable<RegistrationReferralUser.Step1> {
            // Reads the same four picker keys as new-user Step1 and applies the same city,
            // country, mask priority below.
            val newCityId: String = navController.receiveResult<String>(key = CitySearch.RESULT_KEY_PLACE_ID) ?: ""
            val newCityName: String = navController.receiveResult<String>(key = CitySearch.RESULT_KEY_CITY_NAME) ?: ""
            val countryId: String? = navController.receiveResult<String>(key = Countries.RESULT_KEY_COUNTRY_ID)
            val phoneMaskId: String = navController.receiveResult<String>(key = PhoneNumber.Masks.RESULT_KEY_PHONE_MASK_COUNTRY_ID) ?: ""

            val result: RegistrationReferralStep1ViewModel.InputResult? = when {
                newCityId.isNotEmpty() && newCityName.isNotEmpty() -> {
                    RegistrationReferralStep1ViewModel.InputResult.Cities(
                        id = newCityId,
                        name = newCityName
                    )
                }

                countryId != null -> {
                    RegistrationReferralStep1ViewModel.InputResult.CountryId(id = countryId)
                }

                phoneMaskId.isNotEmpty() -> {
                    RegistrationReferralStep1ViewModel.InputResult.PhoneMaskCountryId(
                        id = phoneMaskId
                    )
                }

                else -> null
            }

            // navigateToRegistrationNew pushes the new-user graph on top without popping this one,
            // so the referral graph stays beneath it. navigateNext maps nullable patronymic, email
            // and phone to "" with orEmpty and passes false as the last route argument.
            RegistrationReferralStep1Screen(
                result = result,
                navigateOutOfRegistration = {
                    navController.popBackStack(route = RegistrationReferralUser, inclusive = true)
                },
                navigateToMasks = {
                    navController.navigate(route = PhoneNumber.Masks)
                },
                navigateToCountries = {
                    navController.navigate(route = Countries)
                },
                navigateToCities = { countryId ->
                    navController.navigate(route = CitySearch(countryId = countryId))
                },
                navigateToRegistrationNew = {
                    navController.navigate(route = RegistrationNewUser)
                },
                navigateNext = { surname, name, patronymic, email, phone, birthday, gender, country, city, consultantId ->
                    navController.navigate(
                        route = RegistrationReferralUser.Step2(
                            surname,
                            name,
                            patronymic.orEmpty(),
                            email.orEmpty(),
                            phone.orEmpty(),
                            birthday,
                            gender,
                            country,
                            city,
                            consultantId,
                            false
                        )
                    )
                }
            )
        }
        composable<RegistrationReferralUser.Step2> {
            // navigateToSuccess pushes SuccessNewUser, whose back pops the referral graph
            // inclusively, so none of this flow stays on the stack afterwards.
            RegistrationReferralStep2Screen(
                navigateBack = {
                    navController.popBackStack()
                },
                navigateOutOfRegistration = {
                    navController.popBackStack(route = RegistrationReferralUser, inclusive = true)
                },
                navigateToRules = {
                    navController.navigate(
                        route = Webview(title = R.string.webview_company_rules, path = "faq/conditionofregistration")
                    )
                },
                navigateToPolicyData = {
                    navController.navigate(
                        route = Webview(title = R.string.webview_personal_data, path = "faq/personalinformation")
                    )
                },
                navigateToSupport = {
                    navController.navigate(Support)
                },
                navigateToSuccess = { email ->
                    navController.navigate(SuccessNewUser(email))
                },
                navigateToPasswordRecovery = {
                    navController.navigate(PasswordRecovery)
                },
                navigateToMakeChange = { surname, name, patronymic, email, phone, birthday, gender, country, city, consultantId ->
                    navController.navigate(
                        route = RegistrationReferralUser.Step1(
                            true,
                            surname,
                            name,
                            patronymic,
                            email,
                            phone,
                            birthday,
                            gender,
                            country,
                            city,
                            consultantId
                        )
                    ) {
                        // Pops the existing referral Step1 inclusively together with Step2 above
                        // it, then pushes a new Step1 built from true, the fields and
                        // consultantId.
                        popUpTo(route = RegistrationReferralUser.Step1::class) {
                            inclusive = true
                        }
                        // As in the new-user flow, launchSingleTop keeps Step1 from being stacked
                        // twice when it is already on top.
                        launchSingleTop = true
                    }
                },
                restartApp = {
                    navController.restartApp()
                }
            )
        }
        // Registers RegistrationNewUser.Step3 inside the referral graph with the same callbacks as
        // in the new-user graph; navigateOutOfRegistration here pops the new-user graph, not the
        // referral one.
        composable<RegistrationNewUser.Step3> {
            RegistrationStep3Screen(
                navigateOutOfRegistration = {
                    navController.popBackStack(route = RegistrationNewUser, inclusive = true)
                },
                navigateBack = {
                    navController.popBackStack()
                },
                navigateToRules = {
                    navController.navigate(
                        route = Webview(title = R.string.webview_company_rules, path = "faq/conditionofregistration")
                    )
                },
                navigateToPolicyData = {
                    navController.navigate(
                        route = Webview(title = R.string.webview_personal_data, path = "faq/personalinformation")
                    )
                },
                navigateToSupport = {
                    navController.navigate(route = Support)
                },
                navigateToSuccess = { email ->
                    navController.navigate(route = SuccessNewUser(email))
                },
                navigateToPasswordRecovery = {
                    navController.navigate(route = PasswordRecovery)
                },
                navigateToMakeChange = { surname, name, patronymic, email, phone, birthday, gender, country, city ->
                    navController.navigate(
                        route = RegistrationNewUser.Step1(
                            true,
                            surname,
                            name,
                            patronymic,
                            email,
                            phone,
                            birthday,
                            gender,
                            country,
                            city
                        )
                    ) {
                        // The make-change target here is RegistrationNewUser.Step1, so the flow
                        // restarts at the new-user Step1 with its nine fields and no consultant
                        // id.
                        popUpTo(route = RegistrationNewUser.Step1::class) {
                            inclusive = true
                        }
                        // launchSingleTop keeps at most one copy of that Step1 on top of the
                        // stack.
                        launchSingleTop = true
                    }
                },
                restartApp = {
                    navController.restartApp()
                }
            )
        }
    }
}
