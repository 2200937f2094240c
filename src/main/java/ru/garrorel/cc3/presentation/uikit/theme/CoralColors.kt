/*
 * Holds a flat set of named color tokens for a Compose UI kit theme, each exposed as an
 * overridable read-only property. Every Color entry starts as Color.Unspecified and the list entry
 * starts empty, so an instance of the base class carries no real colors. A subclass supplies
 * concrete values by overriding the properties it needs. Names are grouped by area (action,
 * content, interaction, asemantic), then by layer (background, border, foreground), then by tone
 * and by state or level. Callers read the properties directly; there is no mutable state and no
 * required call order, since every value is fixed once the object is built.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.graphics.Color

/**
 * Open and not abstract, so it can be instantiated as is, and any property a subclass leaves alone
 * still returns its default from here. For example, a subclass that overrides only
 * actionBackgroundColorPrimarySolidNormal still yields Color.Unspecified from
 * actionBackgroundColorPrimarySolidHover. Compose's isSpecified then returns false for that value,
 * and takeOrElse { fallback } returns the fallback instead of it.
 */
public open class CoralColors {
    /**
     * Informative action backgrounds come in four states: Active, Hover, Normal and Select. The
     * Negative, Positive and Primary tones repeat the same pattern, so adding a state to one tone
     * means adding a matching property to each tone to keep the sets parallel.
     */
    public open val actionBackgroundColorInformativeActive: Color = Color.Unspecified

    /**
     * Each token is an open val read through a virtual getter, so a subclass may redeclare it with
     * override val or override var, and the Unspecified initializer here is seen only where no
     * override exists.
     */
    public open val actionBackgroundColorInformativeHover: Color = Color.Unspecified

    public open val actionBackgroundColorInformativeNormal: Color = Color.Unspecified

    public open val actionBackgroundColorInformativeSelect: Color = Color.Unspecified

    /**
     * The Subtle variants mirror the Informative set state by state, so overriding only one of the
     * two sets leaves the other Unspecified.
     */
    public open val actionBackgroundColorInformativeSubtleActive: Color = Color.Unspecified

    public open val actionBackgroundColorInformativeSubtleHover: Color = Color.Unspecified

    public open val actionBackgroundColorInformativeSubtleNormal: Color = Color.Unspecified

    public open val actionBackgroundColorInformativeSubtleSelect: Color = Color.Unspecified

    public open val actionBackgroundColorNegativeActive: Color = Color.Unspecified

    public open val actionBackgroundColorNegativeHover: Color = Color.Unspecified

    public open val actionBackgroundColorNegativeNormal: Color = Color.Unspecified

    public open val actionBackgroundColorNegativeSelect: Color = Color.Unspecified

    public open val actionBackgroundColorNegativeSubtleActive: Color = Color.Unspecified

    public open val actionBackgroundColorNegativeSubtleHover: Color = Color.Unspecified

    public open val actionBackgroundColorNegativeSubtleNormal: Color = Color.Unspecified

    public open val actionBackgroundColorNegativeSubtleSelect: Color = Color.Unspecified

    /**
     * Neutral ghost backgrounds add a Focus state alongside Active, Hover, Normal and Select,
     * which the Informative, Negative and Positive background sets do not have.
     */
    public open val actionBackgroundColorNeutralGhostActive: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralGhostFocus: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralGhostHover: Color = Color.Unspecified

    /**
     * The inverted ghost set lists Active, Focus, Hover and Select, with no Normal entry, so this
     * class holds no resting-state value for it.
     */
    public open val actionBackgroundColorNeutralGhostInvertActive: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralGhostInvertFocus: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralGhostInvertHover: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralGhostInvertSelect: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralGhostNormal: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralGhostSelect: Color = Color.Unspecified

    /**
     * Neutral backgrounds also come in Invert, Solid and Subtle forms, each with Active, Hover,
     * Normal and Select. This Invert form carries no Ghost in its name and is a separate set from
     * the ghost invert tokens.
     */
    public open val actionBackgroundColorNeutralInvertActive: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralInvertHover: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralInvertNormal: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralInvertSelect: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralSolidActive: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralSolidHover: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralSolidNormal: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralSolidSelect: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralSubtleActive: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralSubtleHover: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralSubtleNormal: Color = Color.Unspecified

    public open val actionBackgroundColorNeutralSubtleSelect: Color = Color.Unspecified

    public open val actionBackgroundColorPositiveActive: Color = Color.Unspecified

    public open val actionBackgroundColorPositiveHover: Color = Color.Unspecified

    public open val actionBackgroundColorPositiveNormal: Color = Color.Unspecified

    public open val actionBackgroundColorPositiveSelect: Color = Color.Unspecified

    public open val actionBackgroundColorPositiveSubtleActive: Color = Color.Unspecified

    public open val actionBackgroundColorPositiveSubtleHover: Color = Color.Unspecified

    public open val actionBackgroundColorPositiveSubtleNormal: Color = Color.Unspecified

    public open val actionBackgroundColorPositiveSubtleSelect: Color = Color.Unspecified

    /**
     * Primary backgrounds split into Solid and Subtle, each with its own four states.
     */
    public open val actionBackgroundColorPrimarySolidActive: Color = Color.Unspecified

    public open val actionBackgroundColorPrimarySolidHover: Color = Color.Unspecified

    public open val actionBackgroundColorPrimarySolidNormal: Color = Color.Unspecified

    public open val actionBackgroundColorPrimarySolidSelect: Color = Color.Unspecified

    public open val actionBackgroundColorPrimarySubtleActive: Color = Color.Unspecified

    public open val actionBackgroundColorPrimarySubtleHover: Color = Color.Unspecified

    public open val actionBackgroundColorPrimarySubtleNormal: Color = Color.Unspecified

    public open val actionBackgroundColorPrimarySubtleSelect: Color = Color.Unspecified

    /**
     * Action border tokens exist only for the Neutral tone, in Solid and Subtle forms; no other
     * tone has an action border entry here.
     */
    public open val actionBorderColorNeutralSolidActive: Color = Color.Unspecified

    public open val actionBorderColorNeutralSolidHover: Color = Color.Unspecified

    public open val actionBorderColorNeutralSolidNormal: Color = Color.Unspecified

    public open val actionBorderColorNeutralSolidSelect: Color = Color.Unspecified

    public open val actionBorderColorNeutralSubtleActive: Color = Color.Unspecified

    public open val actionBorderColorNeutralSubtleHover: Color = Color.Unspecified

    public open val actionBorderColorNeutralSubtleNormal: Color = Color.Unspecified

    public open val actionBorderColorNeutralSubtleSelect: Color = Color.Unspecified

    /**
     * Foreground tokens have no Solid or Subtle split and vary only by tone and state, giving one
     * foreground per tone and state regardless of the background variant.
     */
    public open val actionForegroundColorInformativeActive: Color = Color.Unspecified

    public open val actionForegroundColorInformativeHover: Color = Color.Unspecified

    public open val actionForegroundColorInformativeNormal: Color = Color.Unspecified

    public open val actionForegroundColorInformativeSelect: Color = Color.Unspecified

    /**
     * Invert appears here without the Neutral prefix that the background sets use for it.
     */
    public open val actionForegroundColorInvertActive: Color = Color.Unspecified

    public open val actionForegroundColorInvertHover: Color = Color.Unspecified

    public open val actionForegroundColorInvertNormal: Color = Color.Unspecified

    public open val actionForegroundColorInvertSelect: Color = Color.Unspecified

    public open val actionForegroundColorNegativeActive: Color = Color.Unspecified

    public open val actionForegroundColorNegativeHover: Color = Color.Unspecified

    public open val actionForegroundColorNegativeNormal: Color = Color.Unspecified

    public open val actionForegroundColorNegativeSelect: Color = Color.Unspecified

    public open val actionForegroundColorNeutralActive: Color = Color.Unspecified

    public open val actionForegroundColorNeutralHover: Color = Color.Unspecified

    public open val actionForegroundColorNeutralNormal: Color = Color.Unspecified

    public open val actionForegroundColorNeutralSelect: Color = Color.Unspecified

    /**
     * Onprimary is a foreground tone with no action background set of the same name.
     */
    public open val actionForegroundColorOnprimaryActive: Color = Color.Unspecified

    public open val actionForegroundColorOnprimaryHover: Color = Color.Unspecified

    public open val actionForegroundColorOnprimaryNormal: Color = Color.Unspecified

    public open val actionForegroundColorOnprimarySelect: Color = Color.Unspecified

    public open val actionForegroundColorPositiveActive: Color = Color.Unspecified

    public open val actionForegroundColorPositiveHover: Color = Color.Unspecified

    public open val actionForegroundColorPositiveNormal: Color = Color.Unspecified

    public open val actionForegroundColorPositiveSelect: Color = Color.Unspecified

    public open val actionForegroundColorPrimaryActive: Color = Color.Unspecified

    public open val actionForegroundColorPrimaryHover: Color = Color.Unspecified

    public open val actionForegroundColorPrimaryNormal: Color = Color.Unspecified

    public open val actionForegroundColorPrimarySelect: Color = Color.Unspecified

    /**
     * Default content backgrounds vary by Solid or Subtle and by Normal or Invert rather than by
     * interaction state; content tokens carry no Hover, Active or Select entries.
     */
    public open val contentBackgroundColorDefaultSolidInvert: Color = Color.Unspecified

    public open val contentBackgroundColorDefaultSolidNormal: Color = Color.Unspecified

    public open val contentBackgroundColorDefaultSubtleInvert: Color = Color.Unspecified

    public open val contentBackgroundColorDefaultSubtleNormal: Color = Color.Unspecified

    /**
     * Each status tone (Info, Negative, Neutral, Positive, Warning) uses the levels Explicit,
     * Mute, Onsubtle, Subtle and Surface instead of interaction states.
     */
    public open val contentBackgroundColorInfoExplicit: Color = Color.Unspecified

    public open val contentBackgroundColorInfoMute: Color = Color.Unspecified

    public open val contentBackgroundColorInfoOnsubtle: Color = Color.Unspecified

    public open val contentBackgroundColorInfoSubtle: Color = Color.Unspecified

    public open val contentBackgroundColorInfoSurface: Color = Color.Unspecified

    public open val contentBackgroundColorNegativeExplicit: Color = Color.Unspecified

    public open val contentBackgroundColorNegativeMute: Color = Color.Unspecified

    public open val contentBackgroundColorNegativeOnsubtle: Color = Color.Unspecified

    public open val contentBackgroundColorNegativeSubtle: Color = Color.Unspecified

    public open val contentBackgroundColorNegativeSurface: Color = Color.Unspecified

    /**
     * Neutral is the only content background tone with a Disable level.
     */
    public open val contentBackgroundColorNeutralDisable: Color = Color.Unspecified

    public open val contentBackgroundColorNeutralExplicit: Color = Color.Unspecified

    public open val contentBackgroundColorNeutralMute: Color = Color.Unspecified

    public open val contentBackgroundColorNeutralOnsubtle: Color = Color.Unspecified

    public open val contentBackgroundColorNeutralSubtle: Color = Color.Unspecified

    public open val contentBackgroundColorNeutralSurface: Color = Color.Unspecified

    public open val contentBackgroundColorPositiveExplicit: Color = Color.Unspecified

    public open val contentBackgroundColorPositiveMute: Color = Color.Unspecified

    public open val contentBackgroundColorPositiveOnsubtle: Color = Color.Unspecified

    public open val contentBackgroundColorPositiveSubtle: Color = Color.Unspecified

    public open val contentBackgroundColorPositiveSurface: Color = Color.Unspecified

    public open val contentBackgroundColorWarningExplicit: Color = Color.Unspecified

    /**
     * Warning is the only content background tone with a Secondary level.
     */
    public open val contentBackgroundColorWarningSecondary: Color = Color.Unspecified

    public open val contentBackgroundColorWarningMute: Color = Color.Unspecified

    public open val contentBackgroundColorWarningOnsubtle: Color = Color.Unspecified

    public open val contentBackgroundColorWarningSubtle: Color = Color.Unspecified

    public open val contentBackgroundColorWarningSurface: Color = Color.Unspecified

    /**
     * Default content borders have the levels Alpha, Invert and Normal. The status tones instead
     * use Explicit, Implicit and Onsubtle, and Neutral alone adds Disable.
     */
    public open val contentBorderColorDefaultAlpha: Color = Color.Unspecified

    public open val contentBorderColorDefaultInvert: Color = Color.Unspecified

    public open val contentBorderColorDefaultNormal: Color = Color.Unspecified

    public open val contentBorderColorInfoExplicit: Color = Color.Unspecified

    public open val contentBorderColorInfoImplicit: Color = Color.Unspecified

    public open val contentBorderColorInfoOnsubtle: Color = Color.Unspecified

    public open val contentBorderColorNegativeExplicit: Color = Color.Unspecified

    public open val contentBorderColorNegativeImplicit: Color = Color.Unspecified

    public open val contentBorderColorNegativeOnsubtle: Color = Color.Unspecified

    public open val contentBorderColorNeutralDisable: Color = Color.Unspecified

    public open val contentBorderColorNeutralExplicit: Color = Color.Unspecified

    public open val contentBorderColorNeutralImplicit: Color = Color.Unspecified

    public open val contentBorderColorNeutralOnsubtle: Color = Color.Unspecified

    public open val contentBorderColorPositiveExplicit: Color = Color.Unspecified

    public open val contentBorderColorPositiveImplicit: Color = Color.Unspecified

    public open val contentBorderColorPositiveOnsubtle: Color = Color.Unspecified

    public open val contentBorderColorWarningExplicit: Color = Color.Unspecified

    public open val contentBorderColorWarningImplicit: Color = Color.Unspecified

    public open val contentBorderColorWarningOnsubtle: Color = Color.Unspecified

    /**
     * Content foregrounds use the Primary and Secondary levels. Only the Neutral tone, plain and
     * inverted, adds Tetriary, and Neutral alone has Disable.
     */
    public open val contentForegroundColorInfoPrimary: Color = Color.Unspecified

    public open val contentForegroundColorInfoSecondary: Color = Color.Unspecified

    public open val contentForegroundColorNegativePrimary: Color = Color.Unspecified

    public open val contentForegroundColorNegativeSecondary: Color = Color.Unspecified

    public open val contentForegroundColorNeutralDisable: Color = Color.Unspecified

    public open val contentForegroundColorNeutralInvertPrimary: Color = Color.Unspecified

    public open val contentForegroundColorNeutralInvertSecondary: Color = Color.Unspecified

    public open val contentForegroundColorNeutralInvertTetriary: Color = Color.Unspecified

    public open val contentForegroundColorNeutralPrimary: Color = Color.Unspecified

    public open val contentForegroundColorNeutralSecondary: Color = Color.Unspecified

    public open val contentForegroundColorNeutralTetriary: Color = Color.Unspecified

    public open val contentForegroundColorPositivePrimary: Color = Color.Unspecified

    public open val contentForegroundColorPositiveSecondary: Color = Color.Unspecified

    /**
     * Follows the tone-then-level pattern, with both the tone and the level named Primary.
     */
    public open val contentForegroundColorPrimaryPrimary: Color = Color.Unspecified

    public open val contentForegroundColorPrimarySecondary: Color = Color.Unspecified

    public open val contentForegroundColorWarningPrimary: Color = Color.Unspecified

    public open val contentForegroundColorWarningSecondary: Color = Color.Unspecified

    /**
     * Interaction backgrounds exist only for the ghost style, with Focus, Hover and Normal and no
     * Active or Select.
     */
    public open val interactionBackgroundColorGhostFocus: Color = Color.Unspecified

    public open val interactionBackgroundColorGhostHover: Color = Color.Unspecified

    public open val interactionBackgroundColorGhostNormal: Color = Color.Unspecified

    /**
     * Among interaction borders, Negative has only a Normal state, while Neutral has Hover, Normal
     * and Select.
     */
    public open val interactionBorderColorNegativeNormal: Color = Color.Unspecified

    public open val interactionBorderColorNeutralHover: Color = Color.Unspecified

    public open val interactionBorderColorNeutralNormal: Color = Color.Unspecified

    public open val interactionBorderColorNeutralSelect: Color = Color.Unspecified

    /**
     * Asemantic tokens name hues (Pistachio, Mint, Indigo, Jade) instead of status tones. They
     * appear as single scattered entries rather than full level sets, and each gets the same
     * Unspecified default as every other token.
     */
    public open val asemanticBackgroundColorPistachioSubtile: Color = Color.Unspecified

    public open val asemanticBorderColorMintOnsubtle: Color = Color.Unspecified

    public open val asemanticBackgroundColorIndigoSubtile: Color = Color.Unspecified

    public open val asemanticBorderColorIndigoOnsubtle: Color = Color.Unspecified

    public open val asemanticForegroundColorIndigoSecondary: Color = Color.Unspecified

    public open val asemanticBackgroundColorIndigoMute: Color = Color.Unspecified

    public open val asemanticForegroundColorPistachioSecondary: Color = Color.Unspecified

    public open val asemanticBackgroundColorPistachioMute: Color = Color.Unspecified

    public open val asemanticBackgroundColorJadeExplicit: Color = Color.Unspecified

    public open val asemanticForegroundColorMintPrimary: Color = Color.Unspecified

    /**
     * Defaults to an empty list, so on the base class indicator[0] throws
     * IndexOutOfBoundsException and first() throws NoSuchElementException. By contrast,
     * getOrNull(0) returns null and an empty forEach does nothing; only a subclass override gives
     * it entries.
     */
    public open val indicator: List<Color> = emptyList()

    /**
     * Unlike the grouped tokens, this has no area, layer or state in its name; like them, it stays
     * Unspecified until overridden.
     */
    public open val splashBackground: Color = Color.Unspecified
}
