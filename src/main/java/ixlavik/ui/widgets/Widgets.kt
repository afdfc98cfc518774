/*
 * Small Ixlavik widgets: a labelled fill bar, tooltip and text cells, a Ctrl-key shortcut modifier
 * and an inline rename field.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.focus.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.*
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import compose.widgets.GridScope
import ixlavik.ui.*

class PercentageViewColors(val textColor: Color, val filledBar: Color, val unfilledBar: Color)

@Composable
fun PercentageView(fraction: Double, text: String, colors: PercentageViewColors) =
    Box(Modifier.size(150.dp, 24.dp).background(colors.unfilledBar), Alignment.Center) {
        // The fraction is clamped to 0..1, so 1.2 draws a full bar and -0.1 an empty one; the text
        // still shows the real numbers.
        Box(Modifier.fillMaxHeight().fillMaxWidth(fraction.toFloat().coerceIn(0f, 1f)).background(colors.filledBar).align(Alignment.CenterStart))
        Text(text, color = colors.textColor, style = TextStyle(shadow = percentageViewShadow()))
    }

@Composable
fun GridScope.GridRowScope.TextCell(index: Int, text: String) = Cell(index) { Text(text) }

@Composable
fun KeyShortcutsTooltip(contents: List<Pair<String, String>>) = Surface(elevation = 4.dp) {
    Column(Modifier.padding(8.dp)) { for ((keys, action) in contents) Text("$keys: $action") }
}

@Composable
fun Modifier.keyShortcuts(onCtrlKey: (Key) -> Boolean): Modifier {
    val focusRequester = remember { FocusRequester() }
    // Requests focus once on first composition, so Ctrl shortcuts work without clicking the area
    // first.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    return focusRequester(focusRequester).focusable()
        .onPreviewKeyEvent { it.type == KeyEventType.KeyDown && it.isCtrlPressed && onCtrlKey(it.key) }
}

@Composable
fun RenameField(name: String, onRename: (String) -> Unit, onDone: () -> Unit) = OutlinedTextField(
    name, onRename, Modifier.onPreviewKeyEvent { (it.key == Key.Enter).also { enter -> if (enter) onDone() } },
    label = { Text("Name") }, singleLine = true
)
