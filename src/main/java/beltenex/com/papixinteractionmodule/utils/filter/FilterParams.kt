/*
 * Renders one filter expression as field, operator keyword and value separated by single spaces,
 * so field price, GREATER_THAN and FilterValue(5) give price gt 5. FilterParamsAdditional reuses
 * this text and the operator mapping.
 */
package beltenex.com.papixinteractionmodule.utils.filter

open class FilterParams(private val field: String, private val op: LogicalOperator, private val value: FilterValue) {
    protected val DELIM = ' '

    override fun toString(): String {
        return "$field${DELIM.toString()}${getOperator(op)}${DELIM}$value"
    }

    protected fun getOperator(op: LogicalOperator): String {
        return when (op) {
            LogicalOperator.EQUAL -> "eq"
            LogicalOperator.NOT_EQUAL -> "ne"
            LogicalOperator.AND -> "and"
            LogicalOperator.OR -> "or"
            LogicalOperator.NOT -> "not"
            LogicalOperator.GREATER_THAN -> "gt"
            LogicalOperator.GREATER_THAN_OR_EQUAL -> "ge"
            LogicalOperator.LESS_THAN -> "lt"
            LogicalOperator.LESS_THAN_OR_EQUAL -> "le"
        }
    }
}
