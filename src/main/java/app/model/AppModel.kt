/*
 * Holds one app's display name, icon and selection flag, which starts selected.
 */
package app.model

import android.graphics.drawable.Drawable

class AppModel {
    var name:String = ""
    var icon: Drawable? = null
    var isSelect: Boolean = true

    override fun toString(): String {
        return "AppModel(name='$name', icon=$icon, isSelect=$isSelect)"
    }
}
