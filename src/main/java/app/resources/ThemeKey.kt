/*
 * Data-class key made of a theme and its id; toString prints both.
 */
package app.resources

import android.content.res.Resources

data class ThemeKey(val theme: Resources.Theme, val themeId: Int) {
    override fun toString(): String = "Key(theme=$theme, id=$themeId)"
}
