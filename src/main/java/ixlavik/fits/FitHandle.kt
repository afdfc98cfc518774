package ixlavik.fits

import androidx.compose.runtime.*
import eve.data.EveItemType
import eve.data.types.*

/** A stored fit; with no fitting engine, the CPU, power and capacitor (GJ/s) used are the data file's. */
class FitHandle(name: String, shipType: ShipType, val cpuUsed: Double, val powerUsed: Double, val capacitorUsePerSecond: Double) {
    var name by mutableStateOf(name)
    var shipType by mutableStateOf(shipType)
    val boosters = mutableStateListOf<Booster>()
    val cargo = mutableStateListOf<CargoItem>()
}

class Booster(val type: BoosterType) {
    var enabled by mutableStateOf(true)
}

class CargoItem(val type: EveItemType) {
    var amount by mutableStateOf(1)
}
