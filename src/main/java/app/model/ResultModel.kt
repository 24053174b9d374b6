/*
 * Row value carrying a type, name, header background, details text and arrow, compared and hashed
 * over all five fields.
 */
package app.model

class ResultModel(var type: Int, var name: String?, var headerBg: Int, var details: String?,
                  var arrow: Int) {

    /**
     * Nullable name and details match when both are null or hold equal strings.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ResultModel) return false
        if (type != o.type) return false
        if (name != o.name) return false
        return if (headerBg != o.headerBg) false else details == o.details && arrow == o.arrow
    }

    /**
     * Folds the fields with multiplier 31; a null name or details contributes 0, so objects equal
     * under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + name.hashCode()
        result = 31 * result + headerBg
        result = 31 * result + details.hashCode()
        result = 31 * result + arrow
        return result
    }

    override fun toString(): String {
        return "ResultModel(type=$type, name=$name, headerBg=$headerBg, details=$details, arrow=$arrow)"
    }

}
