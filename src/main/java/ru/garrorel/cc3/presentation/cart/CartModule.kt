package ru.garrorel.cc3.presentation.cart

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans all of ru.garrorel.cc3 for annotated components, not only the cart package.
 */
@Module
@ComponentScan("ru.garrorel.cc3")
@Configuration
class CartModule
