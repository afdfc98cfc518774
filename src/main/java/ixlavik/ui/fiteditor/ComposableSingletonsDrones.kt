/*
 * Fills a drone grid row with the empty-slot placeholder text and the drone slot icon.
 */
package ixlavik.ui.fiteditor

import androidx.compose.runtime.Composable

import compose.widgets.GridScope

import ixlavik.ui.Icons

@Composable
internal fun GridScope.GridRowScope.EmptyDroneSlot() {
    EmptyRowContent(
        icon = { Icons.DroneSlot() },
        text = "Empty drone slot"
    )
}
