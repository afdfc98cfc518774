/*
 * Runs UI and maths checks against the real data file and the full app composable. Every test
 * shares the IxlavikContext object, so changes one test makes to fits or settings stay visible to
 * later tests.
 */
package ixlavik

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import ixlavik.ui.*
import ixlavik.ui.graphs.*
import ixlavik.utils.lighter
import kotlin.math.sqrt
import org.junit.*
import org.junit.Assert.*

class IxlavikTest {
    @get:Rule
    val rule = createComposeRule()

    private fun text(text: String) = rule.onNodeWithText(text)

    // Finds the one editable node whose text contains the label as a substring, and types into it.
    private fun type(label: String, query: String) = rule.onNode(hasSetTextAction() and hasText(label, true)).performTextInput(query)

    @Test
    fun theme() {
        val seen = mutableListOf<Color>()
        rule.setContent {
            for (dark in listOf(false, true)) IxlavikTheme.ProvideBaseColors(dark) {
                seen += listOf(IxlavikTheme.colors.invalidContent(false), IxlavikTheme.colors.cpuIndicatorColors().filledBar)
            }
        }
        val cpu = Color(170, 70, 180)
        // The expected order follows the loop: light invalid, light CPU bar, dark invalid, dark
        // CPU bar.
        assertEquals(listOf(Color(0xFFC62828), cpu.lighter(0.3f), Color(0xFFFF6E6E), cpu), seen)
        // Reading the base colours without ProvideBaseColors around them is expected to throw.
        assertThrows(IllegalStateException::class.java) { rule.setContent { IxlavikTheme.colors.base() } }
    }

    @Test
    fun fitEditor() {
        val fit = IxlavikContext.fits.first()
        rule.setContent { Ixlavik() }
        IxlavikContext.settings.prices.showInFitEditor = false
        text("Price").assertDoesNotExist()
        IxlavikContext.settings.prices.showInFitEditor = true
        text("Synth Exile Booster").assertDoesNotExist()
        type("Booster", "eXIle")
        text("Synth Exile Booster").performClick()
        // After the booster is added, the price column header, its slot and its formatted price
        // should all be on screen.
        listOf("Price", "Slot 2", "900,000 ISK").forEach { text(it).assertExists() }
        text("Synth Exile Booster").performMouseInput { rightClick() }
        text("Disable All").performClick()
        assertFalse(fit.boosters.single().enabled)
        type("Booster", "zz")
        text("Synth Crash Booster").assertDoesNotExist()
    }

    @Test
    fun tournament() {
        assertEquals("Caracal NI", IxlavikContext.shipTypes.last().shortName())
        rule.setContent { Ixlavik() }
        text("Tournament").performClick()
        // Ctrl+N adds a ship to the selected composition, and that ship's fit picker is then
        // searched.
        rule.onRoot().performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.N) } }
        type("Fit", "r")
        text("Rifter Kiter").assertExists()
        text("Caracal Missiles").assertDoesNotExist()
    }

    @Test
    fun graphs() {
        val (brawler, kiter) = IxlavikContext.fits
        assertEquals(0.0, capacitorLevels(brawler, 600).last(), 0.0)
        val level = capacitorLevels(kiter, 600).last() / 100
        // At a steady level, recharge balances use, so use = 10 * capacity / recharge time *
        // (sqrt(level) - level). The test expects that factor to be 20 for this fit's ship.
        assertEquals(kiter.capacitorUsePerSecond, 20 * (sqrt(level) - level), 0.01)
        assertEquals(2501.4, distanceTravelled(kiter.shipType, 10.0), 0.5)
        rule.setContent { Ixlavik() }
        text("Graphs").performClick()
        text("Capacitor level (%), 0 to 100").assertExists()
    }
}
