/*
 * Loads the static data once, then runs the desktop window with its theme, settings switches and
 * three tabs. IxlavikContext parses a pipe-separated resource into ship types, booster types and
 * fits when first accessed. It holds the price settings as Compose state, so any screen reading
 * them redraws when the switches change. Ixlavik owns the dark-scheme flag, the tab index and the
 * tournament compositions, and picks the screen from the tab.
 */
package ixlavik

import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.unit.*
import androidx.compose.ui.window.*
import eve.data.DamageType
import eve.data.types.*
import ixlavik.fits.FitHandle
import ixlavik.ui.*
import ixlavik.ui.fiteditor.FitEditor
import ixlavik.ui.graphs.Graphs
import ixlavik.ui.tournaments.Composition
import ixlavik.ui.tournaments.TournamentWindow

object IxlavikContext {
    class Prices {
        var showInFitEditor by mutableStateOf(true)
        var showInFitEditorSuggestedItems by mutableStateOf(true)
    }

    class Settings {
        val prices = Prices()
    }

    val settings = Settings()

    /**
     * The resource must exist, or !! throws on first access. Each line is one row whose first
     * field names its kind.
     */
    private val rows = javaClass.getResource("/eve-data.txt")!!.readText().lines().map { it.split("|") }

    /**
     * Each row is paired with a numeric view in which every non-numeric field, names included,
     * reads as 0.0. This lets numeric columns be indexed directly.
     */
    private fun rowsOf(kind: String) = rows.filter { it[0] == kind }.map { row -> row to row.map { it.toDoubleOrNull() ?: 0.0 } }

    val shipTypes = rowsOf("ship").map { (row, n) ->
        ShipType(row[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], DamageType.entries.associateWith { n[10 + it.ordinal] })
    }
    val boosterTypes = rowsOf("booster").map { (row, n) -> BoosterType(row[1], n[2], n[3].toInt()) }
    /**
     * Each fit looks up its ship by exact name among the ship types declared above; an unknown
     * name makes first throw NoSuchElementException.
     */
    val fits = rowsOf("fit").map { (row, n) -> FitHandle(row[1], shipTypes.first { it.name == row[2] }, n[3], n[4], n[5]) }
}

fun main() = application {
    Window(::exitApplication, rememberWindowState(size = DpSize(1400.dp, 900.dp)), title = "Ixlavik") { Ixlavik() }
}

@Composable
fun Ixlavik() {
    var isDarkScheme by remember { mutableStateOf(false) }
    var tab by remember { mutableStateOf(0) }
    val prices = IxlavikContext.settings.prices
    // Kept here rather than in the tournament screen, so compositions survive switching tabs.
    val compositions = remember { mutableStateListOf(Composition("Composition 1")) }
    IxlavikTheme.ProvideBaseColors(isDarkScheme) {
        MaterialTheme(if (isDarkScheme) darkColors() else lightColors()) {
            Surface { Column(Modifier.fillMaxSize().padding(IxlavikTheme.spacing.edgeMargins)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Switch(isDarkScheme, { isDarkScheme = it })
                    Text("Dark scheme")
                    Switch(prices.showInFitEditor, { prices.showInFitEditor = it })
                    Text("Prices in fit editor")
                    Switch(prices.showInFitEditorSuggestedItems, { prices.showInFitEditorSuggestedItems = it })
                    Text("Prices in suggested items")
                }
                TabRow(tab) {
                    listOf("Fit Editor", "Tournament", "Graphs").forEachIndexed { index, title -> Tab(tab == index, { tab = index }, text = { Text(title) }) }
                }
                when (tab) {
                    0 -> FitEditor()
                    1 -> TournamentWindow(compositions)
                    else -> Graphs()
                }
            } }
        }
    }
}
