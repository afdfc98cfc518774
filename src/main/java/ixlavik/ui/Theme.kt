/*
 * Theme helpers: a composition local carries the light or dark base colors, and the
 * indicator-color functions read it through base() to build percentage-bar colors.
 * ProvideBaseColors must wrap any composable that calls base() or a helper built on it.
 */
package ixlavik.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import eve.data.DamageType
import ixlavik.ui.widgets.PercentageViewColors
import ixlavik.utils.lighter

@Composable
fun IxlavikTheme.Colors.base(): IxlavikTheme.BaseColors = LocalBaseColors.current

/**
 * Picks the dark or light set from colors and exposes it to content only; a nested provider
 * overrides it for its own subtree.
 */
@Composable
fun IxlavikTheme.ProvideBaseColors(isDarkScheme: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalBaseColors provides if (isDarkScheme) colors.darkBase() else colors.lightBase(),
        content = content
    )
}

/**
 * Returns Color.Unspecified for valid input, so the caller's usual color applies, and the base
 * error color otherwise.
 */
@Composable
fun IxlavikTheme.Colors.invalidContent(valid: Boolean) =
    if (valid) Color.Unspecified else base().errorContent

/**
 * Static local: calling base() with no ProvideBaseColors above it fails with this error, and a
 * newly provided value recomposes the whole provided subtree.
 */
private val LocalBaseColors = staticCompositionLocalOf<IxlavikTheme.BaseColors> {
    error("No BaseColors provided")
}

val IxlavikTheme.Spacing.edgeMargins
    get() = edgeMarginsLazy

/**
 * Built once, on the first read of edgeMargins, from the spacing values at that moment, then
 * reused.
 */
private val edgeMarginsLazy by lazy {
    PaddingValues(
        horizontal = IxlavikTheme.spacing.horizontalEdgeMargin,
        vertical = IxlavikTheme.spacing.verticalEdgeMargin
    )
}

/**
 * Text takes the base content color; in a light scheme both bar colors go through lighter, with
 * slightly different amounts.
 */
private fun percentageViewColors(baseColors: IxlavikTheme.BaseColors, filled: Color, unfilled: Color) = PercentageViewColors(
    textColor = baseColors.content,
    filledBar = if (baseColors.isLight()) filled.lighter(0.3f) else filled,
    unfilledBar = if (baseColors.isLight()) unfilled.lighter(0.27f) else unfilled
)

@Composable
fun percentageViewShadow() = Shadow(
    color = if (IxlavikTheme.colors.base().isLight()) Color.White else Color.Black,
    blurRadius = 1.5f
)

@Composable
fun IxlavikTheme.Colors.cpuIndicatorColors() =
    percentageViewColors(base(), filled = Color(170, 70, 180), unfilled = Color(110, 70, 115))

@Composable
fun IxlavikTheme.Colors.powerIndicatorColors() =
    percentageViewColors(base(), filled = Color(80, 160, 80), unfilled = Color(55, 100, 55))

@Composable
fun IxlavikTheme.Colors.resistanceIndicatorColors(damageType: DamageType): PercentageViewColors {
    val baseColors = base()
    // Cached per damage type and base color set, so a scheme switch rebuilds the colors while
    // ordinary recompositions reuse them.
    return remember(damageType, baseColors) {
        when (damageType) {
            DamageType.EM -> percentageViewColors(
                baseColors,
                filled = Color(70, 150, 210),
                unfilled = Color(60, 90, 130)
            )
            DamageType.THERMAL -> percentageViewColors(
                baseColors,
                filled = Color(210, 100, 80),
                unfilled = Color(120, 70, 70)
            )
            DamageType.KINETIC -> percentageViewColors(
                baseColors,
                filled = Color(150, 150, 150),
                unfilled = Color(90, 90, 90)
            )
            DamageType.EXPLOSIVE -> percentageViewColors(
                baseColors,
                filled = Color(200, 150, 70),
                unfilled = Color(110, 95, 70)
            )
        }
    }
}
