/*
 * Holds the app's shared look: theme constants, a catalog of outlined Material icons, and an
 * actions menu opened by right click or by a button. ActionsContextMenuArea owns the open flag. It
 * builds an ActionsMenuScope whose close callback resets that flag, so every Action dismisses the
 * menu before running its action. ActionsMenuButton reuses the same area and passes the open
 * callback to an outlined button's click.
 */
package ixlavik.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.*
import androidx.compose.material.icons.Icons.Outlined
import androidx.compose.material.icons.outlined.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.*
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.*
import compose.utils.HSpacer
import eve.data.types.ShipType

object IxlavikTheme {
    data class BaseColors(val content: Color, val errorContent: Color, private val light: Boolean) { fun isLight() = light }

    object Colors {
        /**
         * Each call builds a new BaseColors; as a data class, two results compare equal by value.
         */
        fun darkBase() = BaseColors(Color.White, Color(0xFFFF6E6E), false)
        fun lightBase() = BaseColors(Color.Black, Color(0xFFC62828), true)
    }

    object Spacing {
        val horizontalEdgeMargin = 12.dp
        val verticalEdgeMargin = 8.dp
        val medium = 8.dp
    }

    object Sizes { val fitEditorSuggestedItemsPriceWidth = 110.dp }

    object TextStyles { val default = TextStyle(fontSize = 14.sp) }

    val colors = Colors
    val spacing = Spacing
    val sizes = Sizes
    val textStyles = TextStyles
}

object Icons {
    val style = Outlined

    /**
     * Returns a composable lambda instead of drawing, so each field below is a ready-to-call icon.
     * For example, Icons.Delete() draws the outlined delete glyph with no content description.
     */
    private fun icon(image: Outlined.() -> ImageVector) = @Composable { Icon(style.image(), null) }

    val EnableAll = icon { DoneAll }
    val DisableAll = icon { RemoveDone }
    val DroneSlot = icon { Hub }
    val EveItemInfo = icon { Info }
    val Copy = icon { ContentCopy }
    val CopyWithOptions = icon { CopyAll }
    val Edit = icon { Edit }
    val Hashtag = icon { Tag }
    val Prices = icon { AttachMoney }
    val PackForBattle = icon { Inventory2 }
    val LoadCharges = icon { BatteryChargingFull }
    val OptimizeFit = icon { AutoFixHigh }
    val Delete = icon { Delete }
    val PlusOne = icon { PlusOne }
    val MinusOne = icon { ExposureNeg1 }
    val MoveUp = icon { ArrowUpward }
    val MoveDown = icon { ArrowDownward }
    val Cut = icon { ContentCut }
    val Paste = icon { ContentPaste }
    val AddToCargo = icon { MoveToInbox }
    val EditMutation = icon { Science }
    val RevertMutation = icon { Restore }
    val OpenInNew = icon { Launch }
    val Add = icon { Add }
    val Remove = icon { Remove }
    val ImportFromFile = icon { FileOpen }
    val Share = icon { Share }
    val Duplicate = icon { FileCopy }
    val ApplyCrossFitFriendlyEffects = icon { GroupWork }
    val KeyShortcuts = icon { Keyboard }
}

class ActionsMenuScope(private val close: () -> Unit) {
    @Composable
    fun Action(text: String, icon: @Composable () -> Unit, enabled: Boolean = true, action: () -> Unit = {}) =
        DropdownMenuItem({ close(); action() }, enabled = enabled) {
            icon()
            HSpacer(IxlavikTheme.spacing.medium)
            Text(text)
        }

    @Composable
    fun Disabled(vararg actions: Pair<String, @Composable () -> Unit>) = actions.forEach { Action(it.first, it.second, false) }
}

@Composable
fun ActionsMenuButton(text: String, content: @Composable ActionsMenuScope.() -> Unit) =
    ActionsContextMenuArea(content) { OutlinedButton(it) { Text(text) } }

@Composable
fun ActionsContextMenuArea(menu: @Composable ActionsMenuScope.() -> Unit, content: @Composable (open: () -> Unit) -> Unit) {
    var open by remember { mutableStateOf(false) }
    // Every press rewrites open: a right click opens the menu and any other press closes it. A
    // left-click button in content can then set it back to true through its open callback.
    Box(Modifier.onPointerEvent(PointerEventType.Press) { open = it.buttons.isSecondaryPressed }) {
        content { open = true }
        // The menu appears at the pointer. Dismissing it and closing it from the scope both clear
        // the same flag.
        CursorDropdownMenu(open, { open = false }) { ActionsMenuScope { open = false }.menu() }
    }
}

/**
 * For example, "Caracal Navy Issue" becomes "Caracal NI"; other names pass through unchanged.
 */
fun ShipType.shortName() = name.replace(" Navy Issue", " NI").replace(" Fleet Issue", " FI")
