/*
 * Supplies the Ixlavik look for auto-suggest dropdown rows: each row is a DropdownMenuItem padded
 * by the theme's horizontal edge margin, and the caller's click handler and modifier pass through
 * unchanged.
 */
package ixlavik.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.widgets.AutoSuggestMenuItemProvider
import compose.widgets.DropdownMenuItem

val IxlavikAutoSuggestMenuItemProvider: AutoSuggestMenuItemProvider = object : AutoSuggestMenuItemProvider {
    @Composable
    override fun provideDropdownMenuItem(
        onClick: () -> Unit,
        modifier: Modifier,
        content: @Composable RowScope.() -> Unit
    ) {
        DropdownMenuItem(
            onClick = onClick,
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin)
        ) {
            // Wrapping the caller's content here makes the theme's default text style apply to any
            // Text the row draws.
            ProvideTextStyle(IxlavikTheme.textStyles.default) {
                content()
            }
        }
    }
}
