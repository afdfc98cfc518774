/*
 * Draws the booster pieces of the fit editor: a suggestion row that lays out a booster type's
 * icon, name, slot name and optional price, small icon wrappers, and the grid row placeholder for
 * an empty booster slot.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import compose.utils.HSpacer
import compose.widgets.GridScope

import eve.data.types.BoosterType

import ixlavik.IxlavikContext
import ixlavik.ui.Icons
import ixlavik.ui.IxlavikTheme

// The query text is not shown in the row
@Composable
internal fun RowScope.BoosterItemSelectorRow(
    boosterType: BoosterType,
    query: String
) {
    DefaultSuggestedEveItemTypeIcon(boosterType)

    // Weight 1f gives the name all the width left over, which pushes the slot name and price to
    // the row's right edge.
    Text(
        text = boosterType.name,
        modifier = Modifier.weight(1f)
    )

    HSpacer(IxlavikTheme.spacing.medium)

    Text(text = slotName(boosterType))

    // The spacer sits inside the check so no gap remains when prices are hidden.
    if (IxlavikContext.settings.prices.showInFitEditorSuggestedItems) {
        HSpacer(IxlavikTheme.spacing.medium)
        // A fixed width keeps prices in one aligned column across rows.
        ItemPrice(
            boosterType,
            textAlign = TextAlign.End,
            modifier = Modifier
                .width(IxlavikTheme.sizes.fitEditorSuggestedItemsPriceWidth)
        )
    }
}

@Composable
internal fun EnableAllIcon() {
    Icons.EnableAll()
}

@Composable
internal fun DisableAllIcon() {
    Icons.DisableAll()
}

@Composable
internal fun CheckIcon() {
    Icon(
        imageVector = Icons.style.Check,
        contentDescription = null
    )
}

@Composable
internal fun GridScope.GridRowScope.EmptyBoosterSlot() {
    EmptyRowContent(text = "Empty booster slot")
}
