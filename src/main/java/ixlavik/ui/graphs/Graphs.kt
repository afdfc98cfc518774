/*
 * Plots capacitor level and distance travelled over time for every stored fit, next to editable
 * tables of target stats. capacitorLevels and distanceTravelled compute each series as a plain
 * list. LineGraph scales all series against their shared maximum and the time span. Each fit gets
 * a hue from its position, used for both its line and its name.
 */
package ixlavik.ui.graphs

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.*
import androidx.compose.ui.unit.dp
import compose.widgets.*
import eve.data.types.ShipType
import ixlavik.IxlavikContext
import ixlavik.fits.FitHandle
import ixlavik.ui.*
import kotlin.math.*

sealed class GraphSource {
    abstract val name: String
}

class GraphFit(val fit: FitHandle, val color: Color) : GraphSource() {
    override val name get() = fit.name
}

class DamageTarget(override val name: String, signatureRadius: Double, maxVelocity: Double) : GraphSource() {
    var signatureRadius by mutableStateOf(signatureRadius)
    var maxVelocity by mutableStateOf(maxVelocity)
}

class EcmTarget(override val name: String, sensorStrength: Double) : GraphSource() {
    var sensorStrength by mutableStateOf(sensorStrength)
}

/** The capacitor level in % each second from full, by EVE's recharge rule less the fit's use. */
fun capacitorLevels(fit: FitHandle, seconds: Int): List<Double> {
    // Starts full and steps each second in 100 slices of 0.01 s. The list has seconds + 1 entries,
    // so index 0 is the starting 100%.
    var level = 1.0
    return List(seconds + 1) { second ->
        if (second > 0) repeat(100) {
            // This is recharge per second as a fraction of capacity, and it peaks at a quarter
            // full. With a 400 s recharge time at level 0.25, it is 0.025 * 0.25 = 0.00625.
            val recharge = 10 / fit.shipType.capacitorRechargeTime * (sqrt(level) - level)
            // Use becomes a fraction of capacity and is subtracted, and the level is floored at 0.
            // At 0 the recharge is zero too, so a fit that drains faster than it recharges stays
            // empty.
            level = max(0.0, level + (recharge - fit.capacitorUsePerSecond / fit.shipType.capacitorCapacity) / 100)
        }
        level * 100
    }
}

fun distanceTravelled(ship: ShipType, seconds: Double): Double {
    // k is the time constant in seconds, mass times inertia modifier divided by a million. Speed
    // approaches max velocity as 1 - exp(-t / k).
    val k = ship.mass * ship.inertiaModifier / 1e6
    // This integrates that speed curve. With k = 5 and max velocity 300 m/s, after 10 s it gives
    // 300 * (10 - 5 * 0.8647) ≈ 1703 m.
    return ship.maxVelocity * (seconds - k * (1 - exp(-seconds / k)))
}

@Composable
private fun LineGraph(title: String, seconds: Int, fits: List<GraphFit>, modifier: Modifier, values: (FitHandle) -> List<Double>) = Column(modifier) {
    val lines = fits.map { it.color to values(it.fit) }
    val max = lines.maxOf { it.second.max() }
    Text("%s, 0 to %.0f".format(title, max))
    Canvas(Modifier.fillMaxWidth().height(150.dp)) {
        for ((color, line) in lines) {
            // x maps index to width by seconds, so a series needs seconds + 1 points to span the
            // width. y is inverted so that larger values sit higher.
            drawPoints(line.mapIndexed { x, y -> Offset(size.width * x / seconds, size.height * (1 - y / max).toFloat()) }, PointMode.Polygon, color, 2f)
        }
    }
    Text("Time, 0 to $seconds s")
}

@Composable
fun CapacitorLevelGraph(fits: List<GraphFit>, modifier: Modifier) =
    LineGraph("Capacitor level (%)", 600, fits, modifier) { capacitorLevels(it, 600) }

@Composable
fun DistanceTravelledGraph(fits: List<GraphFit>, modifier: Modifier) =
    LineGraph("Distance travelled (km)", 60, fits, modifier) { fit -> List(61) { distanceTravelled(fit.shipType, it.toDouble()) / 1000 } }

@Composable
private fun GridScope.GridRowScope.NumberCell(index: Int, value: Double, onValueChange: (Double) -> Unit) = Cell(index) {
    var text by remember { mutableStateOf("$value") }
    // Accepts only non-negative numbers. Invalid text stays in the field in the invalid colour,
    // while the target keeps its last valid value.
    val parse = { it: String -> it.toDoubleOrNull()?.takeIf { number -> number >= 0 } }
    val color = IxlavikTheme.colors.invalidContent(parse(text) != null)
    OutlinedTextField(text, { text = it; parse(it)?.let(onValueChange) }, textStyle = LocalTextStyle.current.copy(color), singleLine = true)
}

@Composable
fun DamageTargetRowInfoCells(rowScope: GridScope.GridRowScope, target: DamageTarget, firstInfoColumnIndex: Int) = with(rowScope) {
    NumberCell(firstInfoColumnIndex, target.signatureRadius) { target.signatureRadius = it }
    NumberCell(firstInfoColumnIndex + 1, target.maxVelocity) { target.maxVelocity = it }
}

@Composable
fun EcmTargetRowInfoCells(rowScope: GridScope.GridRowScope, target: EcmTarget, firstInfoColumnIndex: Int) =
    rowScope.NumberCell(firstInfoColumnIndex, target.sensorStrength) { target.sensorStrength = it }

@Composable
private fun SourcesGrid(sources: List<GraphSource>, header: @Composable HeaderRowScope.() -> Unit, row: @Composable GridScope.GridRowScope.(GraphSource) -> Unit) =
    Grid(listOf(180, 150, 150).map { it.dp }) {
        GridRow { EmptyCell(0); header() }
        for (source in sources) GridRow {
            Cell(0) { Text(source.name, color = (source as? GraphFit)?.color ?: Color.Unspecified) }
            row(source)
        }
    }

@Composable
fun Graphs() = Row {
    // Hues step 75 degrees per fit, and remember keeps the same GraphFit objects across
    // recompositions.
    val fits = remember { IxlavikContext.fits.mapIndexed { index, fit -> GraphFit(fit, Color.hsv(index * 75f, 1f, 0.8f)) } }
    val damageTargets = remember { listOf(DamageTarget("Frigate", 35.0, 400.0), DamageTarget("Battleship", 400.0, 100.0)) }
    val ecmTargets = remember { listOf(EcmTarget("Frigate", 12.0), EcmTarget("Battleship", 28.0)) }
    Column(Modifier.weight(1f)) {
        CapacitorLevelGraphContent(fits, Modifier)
        DistanceTravelledGraphContent(fits, Modifier)
    }
    Column {
        SourcesGrid(fits + damageTargets, { Cell(1) { SignatureRadiusLabel() }; Cell(2) { MaxVelocityLabel() } }) {
            if (it is DamageTarget) DamageTargetRow(it, 1) else EmptyGraphSourceRow(it, 1)
        }
        SourcesGrid(fits + ecmTargets, { Cell(1) { SensorStrengthLabel() } }) { if (it is EcmTarget) EcmTargetRow(it, 1) else EmptyEcmRow(it, 1) }
    }
}
