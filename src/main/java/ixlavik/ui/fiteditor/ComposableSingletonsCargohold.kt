/*
 * Fills a cargo grid row with the empty-slot placeholder text.
 */
package ixlavik.ui.fiteditor

import androidx.compose.runtime.Composable

import compose.widgets.GridScope

@Composable
internal fun GridScope.GridRowScope.EmptyCargoSlot() {
    EmptyRowContent(text = "Empty cargo slot")
}
