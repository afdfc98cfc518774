/*
 * Concrete item types from the static data: boosters with a slot number, and ships with fitting,
 * capacitor, movement and resistance stats.
 */
package eve.data.types

import eve.data.*

class BoosterType(name: String, price: Double, val slot: Int) : EveItemType(name, price)

class ShipType(
    name: String, price: Double, val cpuOutput: Double, val powerOutput: Double, val capacitorCapacity: Double,
    val capacitorRechargeTime: Double, val mass: Double, val inertiaModifier: Double, val maxVelocity: Double,
    val resistances: Map<DamageType, Double>
) : EveItemType(name, price)
