package beltenex.com.papixinteractionmodule.utils.filter

class FilterValue {
    val value: String

    constructor(value: String) {
        // Strings are wrapped in single quotes, with inner quotes doubled; Int and Boolean values
        // stay bare, e.g. 'x' and true.
        this.value = "'${value.replace("'", "''")}'"
    }

    constructor(value: Int) {
        this.value = value.toString()
    }

    constructor(value: Boolean) {
        this.value = value.toString()
    }

    override fun toString(): String {
        return value
    }
}
