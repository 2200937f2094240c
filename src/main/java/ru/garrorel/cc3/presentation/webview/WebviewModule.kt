package ru.garrorel.cc3.presentation.webview

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans the whole ru.garrorel.cc3 package, not only this webview package, for annotated components.
 */
@ComponentScan("ru.garrorel.cc3")
@Configuration
@Module
class WebviewModule
