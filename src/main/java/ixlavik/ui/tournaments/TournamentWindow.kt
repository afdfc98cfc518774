/*
 * Edits tournament compositions, with the list of compositions on the left and the selected one's
 * ships on the right. The caller owns and passes in the list, so it outlives this screen. The
 * selection lives here and is checked against the list on every recomposition. Each ship holds a
 * type and an optional fit that must match it, which the editor enforces when the type changes.
 */
package ixlavik.ui.tournaments

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.unit.dp
import compose.widgets.AutoSuggestTextField
import eve.data.types.ShipType
import ixlavik.IxlavikContext
import ixlavik.fits.FitHandle
import ixlavik.ui.*
import ixlavik.ui.widgets.*
import ixlavik.utils.move

class CompositionShip(shipType: ShipType = IxlavikContext.shipTypes.first(), fit: FitHandle? = null) {
  var shipType by mutableStateOf(shipType)
  var fit by mutableStateOf(fit)
}

class Composition(name: String, ships: List<CompositionShip> = emptyList(), notes: String = "") {
  var name by mutableStateOf(name)
  val ships = ships.toMutableStateList()
  var notes by mutableStateOf(notes)

  /**
   * Builds a new CompositionShip for each ship, so editing the copy leaves the original alone; the
   * fits themselves are shared.
   */
  fun duplicate() = Composition("$name copy", ships.map { CompositionShip(it.shipType, it.fit) }, notes)
}

val COMPOSITION_KEY_SHORTCUTS_TOOLTIP_CONTENTS = listOf("Ctrl+N" to "Add a ship")

@Composable
fun TournamentWindow(compositions: MutableList<Composition>) = with(ComposableSingletonsTournamentWindowKt) {
  var selected by remember { mutableStateOf(compositions.firstOrNull()) }
  // This check hides a selection that has since been deleted, so the editor and the shortcut never
  // act on it.
  val current = selected?.takeIf { it in compositions }
  // Ctrl+N adds a ship of the first ship type, and consumes the key only when a composition is
  // shown.
  Column(Modifier.keyShortcuts { it == Key.N && current?.ships?.add(CompositionShip()) == true }) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      for (icon in listOf(copyIcon, copyWithOptionsIcon, shareIcon, crossFitEffectsIcon)) IconButton({}, enabled = false, content = icon)
      TooltipArea(keyShortcutsTooltip) { Icons.KeyShortcuts() }
    }
    Row {
      CompositionList(compositions, current) { selected = it }
      current?.let { CompositionEditor(it) }
    }
  }
}

@Composable
fun CompositionList(compositions: MutableList<Composition>, selected: Composition?, onSelect: (Composition) -> Unit) =
  with(ComposableSingletonsCompositionListKt) {
    var renaming by remember { mutableStateOf<Composition?>(null) }
    Column(Modifier.width(200.dp)) {
      for (composition in compositions) ActionsContextMenuArea({
        Action("Move Up", moveUpIcon) { compositions.move(composition, -1) }
        Action("Move Down", moveDownIcon) { compositions.move(composition, 1) }
        Action("Rename", editIcon) { renaming = composition }
        // Inserts the copy right after its source, so duplicating the second of three puts the
        // copy third.
        Action("Duplicate", duplicateIcon) { compositions.add(compositions.indexOf(composition) + 1, composition.duplicate()) }
        Action("Delete", deleteIcon) { compositions.remove(composition) }
        Disabled(
          "Import from File" to importFromFileIcon, "Paste" to pasteIcon, "Copy" to copyIcon,
          "Copy with Options" to copyWithOptionsIcon, "Share" to shareIcon
        )
      }) {
        // Only one composition is renamed at a time, and Enter ends renaming.
        if (composition == renaming) RenameField(composition.name, { composition.name = it }) { renaming = null }
        else Text(composition.name, Modifier.fillMaxWidth().clickable { onSelect(composition) }
          .background(if (composition == selected) Color.Gray.copy(0.3f) else Color.Transparent).padding(8.dp))
      }
    }
  }

@Composable
fun CompositionEditor(composition: Composition) = with(ComposableSingletonsCompositionEditorKt) {
  Column {
    // key(ship) ties each row's remembered state, such as a suggestion query, to its ship.
    // Removing one ship then does not shift another row's state onto it.
    for (ship in composition.ships) key(ship) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        AutoSuggestTextField(IxlavikContext.shipTypes, { it.name }, shipTypeItem, IxlavikAutoSuggestMenuItemProvider, "Ship: ${ship.shipType.shortName()}") {
          ship.shipType = it
          // A fit for a different ship type is cleared, so ship and fit never disagree.
          if (ship.fit?.shipType != it) ship.fit = null
        }
        // null comes first, so "None" leads the list, followed only by fits of the chosen type.
        val fits = listOf(null) + IxlavikContext.fits.filter { it.shipType == ship.shipType }
        AutoSuggestTextField(fits, { it?.name ?: "None" }, fitHandleItem, IxlavikAutoSuggestMenuItemProvider, "Fit: ${ship.fit?.name ?: "None"}") {
          ship.fit = it
        }
        TextButton({ composition.ships.remove(ship) }) { removeIcon(); Text("Remove") }
      }
    }
    TextButton({ composition.ships.add(CompositionShip()) }) { addIcon(); Text("Add ship") }
    OutlinedTextField(composition.notes, { composition.notes = it }, label = notesLabel)
  }
}
