/*
 * Puts a space and a joining operator before an ordinary expression, so AND gives " and price gt
 * 5".
 */
package beltenex.com.papixinteractionmodule.utils.filter

class FilterParamsAdditional(private val prefix: LogicalOperator, field: String, op: LogicalOperator, value: FilterValue) :
    FilterParams(field, op, value) {

    override fun toString(): String {
        return "$DELIM${getOperator(prefix)}$DELIM${super.toString()}"
    }
}
