/*
 * Mutable entry pairing an integer icon, a name and a numeric count with a selection flag that
 * starts true.
 */
package app.model

class FileModel {
    var icon = 0

    @JvmField
    var name: String? = ""
    var count = 0.0
    var isSelect = true

    fun setName(name: String?) {
        this.name = name
    }

    override fun toString(): String {
        return "FIleModel(icon=$icon, name='$name', count=$count, isSelect=$isSelect)"
    }
}
