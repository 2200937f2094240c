package org.koin.ksp.generated

import org.koin.core.module.Module
import ru.garrorel.cc3.App
import ru.garrorel.cc3.AppModule
import ru.garrorel.cc3.dev_menu.presentation.DevMenuModule
import ru.garrorel.cc3.presentation.CountriesModule
import ru.garrorel.cc3.presentation.authorization.AuthorizationModule
import ru.garrorel.cc3.presentation.calculator.CalculatorModule
import ru.garrorel.cc3.presentation.cart.CartModule
import ru.garrorel.cc3.presentation.catalog.CatalogModule
import ru.garrorel.cc3.presentation.city_search.CitySearchModule
import ru.garrorel.cc3.presentation.dashboard.DashboardModule
import ru.garrorel.cc3.presentation.delivery.DeliveryModule
import ru.garrorel.cc3.presentation.favorite.FavoriteModule
import ru.garrorel.cc3.presentation.group_receivers.GroupReceiversModule
import ru.garrorel.cc3.presentation.main.MainModule
import ru.garrorel.cc3.presentation.onboarding.OnboardingModule
import ru.garrorel.cc3.presentation.phone_number.PhoneNumberModule
import ru.garrorel.cc3.presentation.pin_code.SecurityModule
import ru.garrorel.cc3.presentation.profile.ProfileModule
import ru.garrorel.cc3.presentation.splash.SplashModule
import ru.garrorel.cc3.presentation.support.SupportModule
import ru.garrorel.cc3.presentation.webview.WebviewModule

/**
 * The modules of every @Configuration module class, for startKoin in [App].
 */
public fun App.getConfigurationModules(): List<Module> = listOf(
    AppModule().module,
    AuthorizationModule().module,
    CalculatorModule().module,
    CartModule().module,
    CatalogModule().module,
    CitySearchModule().module,
    CountriesModule().module,
    DashboardModule().module,
    DeliveryModule().getModule(),
    DevMenuModule().getModule(),
    FavoriteModule().getModule(),
    GroupReceiversModule().getModule(),
    MainModule().module,
    OnboardingModule().module,
    PhoneNumberModule().module,
    ProfileModule().module,
    SecurityModule().module,
    SplashModule().getModule(),
    SupportModule().getModule(),
    WebviewModule().getModule(),
)
