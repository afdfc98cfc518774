/*
 * Holds the fit editor's Compose lambdas as fields of one object, so each lambda is built once and
 * callers can pass the same instance into composable slot parameters. Most fields draw a single
 * icon from Icons. The others wrap the fit actions menu, the content of suggestion and text rows,
 * and the header row of the fit grid.
 */
package ixlavik.ui.fiteditor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import compose.widgets.HeaderRowScope
import compose.widgets.defaultTextItemContent
import eve.data.EveItemType
import ixlavik.IxlavikContext
import ixlavik.ui.ActionsMenuButton
import ixlavik.ui.ActionsMenuScope
import ixlavik.ui.Icons
import ixlavik.ui.widgets.TextCell

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletons_FitEditor_desktop {

    val keyShortcutsTooltip: @Composable () -> Unit =  { FitEditorKeyShortcutsTooltip() }

    /**
     * Takes the menu entries as a parameter and renders them inside an ActionsMenuButton titled
     * "Fit Actions", so each caller supplies its own entries under the same button.
     */
    val fitActionsMenuContent: @Composable (@Composable ActionsMenuScope.() -> Unit) -> Unit = { menuContent: @Composable ActionsMenuScope.() -> Unit ->
        ActionsMenuButton("Fit Actions") {
            menuContent()
        }
    }

    val eveItemInfoIcon: @Composable () -> Unit = @Composable { Icons.EveItemInfo() }

    val copyIcon: @Composable () -> Unit = @Composable { Icons.Copy() }

    val copyWithOptionsIcon: @Composable () -> Unit = @Composable { Icons.CopyWithOptions() }

    val editIcon: @Composable () -> Unit = @Composable { Icons.Edit() }

    val hashtagIcon: @Composable () -> Unit = @Composable { Icons.Hashtag() }

    val pricesIcon: @Composable () -> Unit = @Composable { Icons.Prices() }

    val packForBattleIcon: @Composable () -> Unit = @Composable { Icons.PackForBattle() }

    val loadChargesIcon: @Composable () -> Unit = @Composable { Icons.LoadCharges() }

    val optimizeFitIcon: @Composable () -> Unit = @Composable { Icons.OptimizeFit() }

    /**
     * Passes both the item type and its text on to DefaultSuggestedEveItemTypeContent.
     */
    val suggestedEveItemTypeContent: @Composable RowScope.(
        itemType: EveItemType,
        text: String,
    ) -> Unit = { itemType, text ->
        DefaultSuggestedEveItemTypeContent(itemType, text)
    }

    /**
     * Ignores the item argument and shows only the text, so a row of any item type can use this
     * content.
     */
    val textItemContent: @Composable RowScope.(
        item: Any?,
        text: String,
    ) -> Unit =  { _, text ->
        defaultTextItemContent(text)
    }

    val deleteIcon: @Composable () -> Unit = @Composable { Icons.Delete() }

    val plusOneIcon: @Composable () -> Unit = @Composable { Icons.PlusOne() }

    val minusOneIcon: @Composable () -> Unit = @Composable { Icons.MinusOne() }

    val moveUpIcon: @Composable () -> Unit = @Composable { Icons.MoveUp() }

    val moveDownIcon: @Composable () -> Unit = @Composable { Icons.MoveDown() }

    val cutIcon: @Composable () -> Unit = @Composable { Icons.Cut() }

    val pasteIcon: @Composable () -> Unit = @Composable { Icons.Paste() }

    val addToCargoIcon: @Composable () -> Unit = @Composable { Icons.AddToCargo() }

    val editMutationIcon: @Composable () -> Unit = @Composable { Icons.EditMutation() }

    val revertMutationIcon: @Composable () -> Unit = @Composable { Icons.RevertMutation() }

    val openInNewIcon: @Composable () -> Unit = @Composable { Icons.OpenInNew() }

    /**
     * Header cells are placed by column index 0 to 7, and columns 0 to 2 have no title, so these
     * indices must match the columns the grid's rows fill. The Price cell animates in or out as
     * the showInFitEditor setting changes, instead of appearing or vanishing at once.
     */
    val simpleGridHeaderRow: @Composable HeaderRowScope.() -> Unit = {
        EmptyCell(0)
        EmptyCell(1)
        EmptyCell(2)
        TextCell(3, "Power")
        TextCell(4, "CPU")
        TextCell(5, "Range")
        TextCell(6, "Effect")
        // The price column is only shown when enabled in the settings
        AnimatedVisibility(IxlavikContext.settings.prices.showInFitEditor) {
            TextCell(7, "Price")
        }
    }

    /**
     * Draws nothing, for slots that require row content but should stay empty.
     */
    val emptyRowScope: @Composable RowScope.() -> Unit = { }
}
