/*
 * Comparison and joining operators that FilterParams maps to query keywords.
 */
package beltenex.com.papixinteractionmodule.utils.filter

enum class LogicalOperator {

    EQUAL, NOT_EQUAL, GREATER_THAN, LESS_THAN, GREATER_THAN_OR_EQUAL, LESS_THAN_OR_EQUAL, AND, OR, NOT
}
