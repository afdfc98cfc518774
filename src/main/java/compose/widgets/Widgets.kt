/*
 * Provides two generic Compose building blocks: a fixed-column grid and a text field with a
 * filtering suggestion dropdown. Grid creates one GridScope holding the column widths. Each
 * GridRow makes an inner GridRowScope, so its cells look up those widths by column index.
 * AutoSuggestTextField keeps its query in local state and filters the items on every
 * recomposition. It leaves the look of each menu entry to an AutoSuggestMenuItemProvider.
 */
package compose.widgets

import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.unit.*
import androidx.compose.ui.window.PopupProperties

@Composable
fun Grid(columnWidths: List<Dp>, content: @Composable GridScope.() -> Unit) = Column { GridScope(columnWidths).content() }

class GridScope(private val columnWidths: List<Dp>) {
    inner class GridRowScope {
        @Composable
        fun Cell(index: Int, content: @Composable () -> Unit) = Box(Modifier.width(columnWidths[index]).padding(4.dp)) { content() }

        @Composable
        fun EmptyCell(index: Int) = Cell(index) {}
    }

    @Composable
    fun GridRow(content: @Composable GridRowScope.() -> Unit) =
        Row(verticalAlignment = Alignment.CenterVertically) { GridRowScope().content() }
}

typealias HeaderRowScope = GridScope.GridRowScope

interface AutoSuggestMenuItemProvider {
    @Composable
    fun provideDropdownMenuItem(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit)
}

@Composable
fun DropdownMenuItem(onClick: () -> Unit, modifier: Modifier, contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit) =
    DropdownMenuItem(onClick, modifier, true, contentPadding, content = content)

@Composable
fun defaultTextItemContent(text: String) = Text(text)

@Composable
fun <T> AutoSuggestTextField(
    items: List<T>, itemText: (T) -> String, itemContent: @Composable RowScope.(T, String) -> Unit,
    menuItemProvider: AutoSuggestMenuItemProvider, label: String, onSelected: (T) -> Unit
) = Box {
    var query by remember { mutableStateOf("") }
    // Matching is a case-insensitive substring test, so the query "exi" matches "Synth Exile
    // Booster". An empty query gives no suggestions, which keeps the menu closed.
    val suggestions = if (query.isEmpty()) emptyList() else items.filter { itemText(it).contains(query, true) }
    OutlinedTextField(query, { query = it }, Modifier.width(180.dp), label = { Text(label) }, singleLine = true)
    // Clearing the query on dismiss or on selection empties the suggestions, and that is what
    // closes the menu. A non-focusable popup leaves keyboard focus in the text field.
    DropdownMenu(suggestions.isNotEmpty(), { query = "" }, Modifier.width(400.dp), properties = PopupProperties(false)) {
        for (item in suggestions) menuItemProvider.provideDropdownMenuItem({ query = ""; onSelected(item) }, Modifier) {
            itemContent(item, itemText(item))
        }
    }
}
