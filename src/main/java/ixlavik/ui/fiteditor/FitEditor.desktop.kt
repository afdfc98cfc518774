/*
 * Draws the fit editor: a fit picker, rename and action menus, CPU, power and resistance bars, and
 * a grid of the ship, boosters and cargo. Edits go straight into the selected FitHandle's Compose
 * state, so the grid redraws by itself. Booster and cargo rows share one clipboard that holds only
 * an item type; cut and copy set it, and paste reads it. Ctrl+E and Ctrl+D, caught on the focused
 * root column, enable or disable every booster.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.widgets.*
import eve.data.EveItemType
import eve.data.types.*
import ixlavik.IxlavikContext
import ixlavik.fits.*
import ixlavik.ui.*
import ixlavik.ui.widgets.*
import ixlavik.utils.move

@Composable
fun DefaultSuggestedEveItemTypeIcon(type: EveItemType) =
    Image(painterResource(if (type is ShipType) "ship.png" else "booster.png"), null, Modifier.padding(end = 6.dp))

@Composable
fun DefaultSuggestedEveItemTypeContent(type: EveItemType, text: String) {
    DefaultSuggestedEveItemTypeIcon(type)
    Text(text)
}

fun slotName(type: BoosterType) = "Slot ${type.slot}"

@Composable
fun ItemPrice(type: EveItemType, textAlign: TextAlign?, modifier: Modifier) =
    Text("%,.0f ISK".format(type.price), modifier, textAlign = textAlign)

@Composable
fun GridScope.GridRowScope.EmptyRowContent(icon: (@Composable () -> Unit)? = null, text: String) {
    Cell(0) { icon?.invoke() }
    Cell(1) { Text(text) }
}

@Composable
fun FitEditorKeyShortcutsTooltip() = KeyShortcutsTooltip(listOf("Ctrl+E" to "Enable all boosters", "Ctrl+D" to "Disable all boosters"))

/**
 * Adding a type that is already in cargo bumps its amount instead of adding a second entry. Adding
 * the same booster twice leaves one item with amount 2.
 */
private fun FitHandle.addToCargo(type: EveItemType) = cargo.find { it.type == type }?.let { it.amount++ } ?: cargo.add(CargoItem(type))

private fun FitHandle.enableBoosters(enabled: Boolean) = boosters.forEach { it.enabled = enabled }

@Composable
fun FitEditor() = with(ComposableSingletons_FitEditor_desktop) {
    // Starts on the first stored fit; with no fits in the data, first throws.
    var fit by remember { mutableStateOf(IxlavikContext.fits.first()) }
    var renaming by remember { mutableStateOf(false) }
    var clipboard by remember { mutableStateOf<EveItemType?>(null) }
    val ship = fit.shipType
    val provider = IxlavikAutoSuggestMenuItemProvider
    // Ctrl+E maps to true and Ctrl+D to false. The lambda returns true, consuming the key, only
    // for those two keys, since any other key gives null.
    val shortcuts = mapOf(Key.E to true, Key.D to false)
    Column(Modifier.keyShortcuts { key -> shortcuts[key]?.let { fit.enableBoosters(it) } != null }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Picking a fit swaps the edited fit. Renaming writes into the fit's own name state,
            // so the picker and the other tabs show the new name.
            AutoSuggestTextField(IxlavikContext.fits, { it.name }, textItemContent, provider, "Fit") { fit = it }
            if (renaming) RenameField(fit.name, { fit.name = it }) { renaming = false } else Text(fit.name)
            fitActionsMenuContent {
                Action("Rename", editIcon) { renaming = true }
                Disabled(
                    "Info" to eveItemInfoIcon, "Copy" to copyIcon, "Copy with Options" to copyWithOptionsIcon, "Tags" to hashtagIcon,
                    "Prices" to pricesIcon, "Pack for Battle" to packForBattleIcon, "Load Charges" to loadChargesIcon, "Optimize Fit" to optimizeFitIcon
                )
            }
            TooltipArea(keyShortcutsTooltip) { Icons.KeyShortcuts() }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val colors = IxlavikTheme.colors
            // The fill is the used-to-output ratio, so 120 used of 150 fills 80%; PercentageView
            // clamps anything above 100% to a full bar.
            PercentageView(fit.cpuUsed / ship.cpuOutput, "CPU %.0f / %.0f".format(fit.cpuUsed, ship.cpuOutput), colors.cpuIndicatorColors())
            PercentageView(fit.powerUsed / ship.powerOutput, "Power %.0f / %.0f".format(fit.powerUsed, ship.powerOutput), colors.powerIndicatorColors())
            // Resistances are stored in percent, so 50 becomes a fraction of 0.5.
            for ((type, resistance) in ship.resistances) PercentageView(resistance / 100, "$type $resistance%", colors.resistanceIndicatorColors(type))
        }
        // Eight columns: icon, name, slot or amount, four empty stat columns, then price.
        Grid(listOf(32, 240, 110, 70, 70, 70, 70, 130).map { it.dp }) {
            GridRow(simpleGridHeaderRow)
            GridRow {
                Cell(0) { DefaultSuggestedEveItemTypeIcon(ship) }
                Cell(1) { Text(ship.name) }
                AutoSuggestTextField(IxlavikContext.shipTypes, { it.name }, suggestedEveItemTypeContent, provider, "Ship") { fit.shipType = it }
            }
            // Shared by booster and cargo rows. It appends the common move, cut, copy and delete
            // actions after the row-specific menu, and draws the price only when the setting is
            // on.
            @Composable
            fun <T> ItemRow(list: MutableList<T>, item: T, type: EveItemType, menu: @Composable ActionsMenuScope.() -> Unit, cell: @Composable () -> Unit) =
                ActionsContextMenuArea({
                    menu()
                    Action("Move Up", moveUpIcon) { list.move(item, -1) }
                    Action("Move Down", moveDownIcon) { list.move(item, 1) }
                    // Cut stores only the type, so pasting a cut cargo stack of 5 restores a
                    // single item.
                    Action("Cut", cutIcon) { clipboard = type; list.remove(item) }
                    Action("Copy", copyIcon) { clipboard = type }
                    Action("Delete", deleteIcon) { list.remove(item) }
                    Disabled("Info" to eveItemInfoIcon, "Prices" to pricesIcon)
                }) {
                    GridRow {
                        Cell(0) { DefaultSuggestedEveItemTypeIcon(type) }
                        Cell(1) { Text(type.name) }
                        Cell(2, cell)
                        // Read during composition, so flipping the main switch redraws every row.
                        if (IxlavikContext.settings.prices.showInFitEditor) {
                            (3..6).forEach { EmptyCell(it) }
                            Cell(7) { ItemPrice(type, null, Modifier) }
                        }
                    }
                }
            for (booster in fit.boosters) ItemRow(fit.boosters, booster, booster.type, {
                Action("Enabled", { if (booster.enabled) CheckIcon() }) { booster.enabled = !booster.enabled }
                Action("Enable All", { EnableAllIcon() }) { fit.enableBoosters(true) }
                Action("Disable All", { DisableAllIcon() }) { fit.enableBoosters(false) }
                Action("Add to Cargo", addToCargoIcon) { fit.addToCargo(booster.type) }
                // Enabled only while the clipboard holds a booster type, which is what lets the
                // cast succeed.
                Action("Paste", pasteIcon, clipboard is BoosterType) { fit.boosters.add(Booster(clipboard as BoosterType)) }
                Disabled("Open in New" to openInNewIcon, "Edit Mutation" to editMutationIcon, "Revert Mutation" to revertMutationIcon)
            }) { Text(slotName(booster.type)) }
            GridRow {
                EmptyBoosterSlot()
                AutoSuggestTextField(IxlavikContext.boosterTypes, { it.name }, { type, query -> BoosterItemSelectorRow(type, query) }, provider, "Booster") {
                    fit.boosters.add(Booster(it))
                }
            }
            GridRow { EmptyDroneSlot() }
            for (item in fit.cargo) {
                // Removes the cargo entry when its amount reaches zero, for example on -1 at
                // amount 1.
                val decrease = { if (--item.amount == 0) fit.cargo.remove(item) }
                ItemRow(fit.cargo, item, item.type, {
                    Action("+1", plusOneIcon) { item.amount++ }
                    Action("-1", minusOneIcon) { decrease() }
                    // Any type can be pasted into cargo, and it merges with an existing stack of
                    // the same type.
                    Action("Paste", pasteIcon, clipboard != null) { fit.addToCargo(clipboard!!) }
                    Disabled("Open in New" to openInNewIcon, "Edit Mutation" to editMutationIcon)
                }) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton({ decrease() }, content = minusOneIcon)
                        Text("${item.amount}")
                        IconButton({ item.amount++ }, content = plusOneIcon)
                    }
                }
            }
            GridRow {
                EmptyCargoSlot()
                // Cargo takes both ships and boosters, so the suggestions search both lists
                // joined.
                AutoSuggestTextField(IxlavikContext.shipTypes + IxlavikContext.boosterTypes, { it.name }, suggestedEveItemTypeContent, provider, "Cargo") {
                    fit.addToCargo(it)
                }
            }
        }
    }
}
