package eve.data

enum class DamageType { EM, THERMAL, KINETIC, EXPLOSIVE }

/** An item type of EVE's static data; its price stands in for the market price. */
abstract class EveItemType(val name: String, val price: Double)
