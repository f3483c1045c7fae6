package beltenex.com.papixinteractionmodule.utils.filter

import java.util.LinkedList
import java.util.Queue

class FilterBuilder {
    private var initalFilterAdded = false
    private val queueAd: Queue<FilterParamsAdditional> = LinkedList()
    private var firstFilter = ""

    /**
     * Used to add first query where logical operator must NOT be included.
     *
     * @param params
     * FilterParams with field and value to filter upon.
     *
     * @throws InitialFilterAlreadyAddedException
     * If you try to add an additional initial filter when one already exists.
     */
    @Throws(InitialFilterAlreadyAddedException::class)
    fun addInitialFilter(params: FilterParams): FilterBuilder {
        if (initalFilterAdded) {
            throw InitialFilterAlreadyAddedException()
        }

        initalFilterAdded = true
        // The dollar sign is escaped, so this is the literal "$filter=" prefix and not a string
        // template. Example: field a, EQUAL, FilterValue(1) gives "$filter=a eq 1".
        firstFilter = "\$filter=$params"
        return this
    }

    /**
     * Used to add any additional query parameters.  Most include a logical operator to add preceding the new parameters.
     * @throws MustAddInitialFilterFirstException
     * If you try to add an additional filter parameter when the first one has not been added.
     */
    @Throws(MustAddInitialFilterFirstException::class)
    fun addFilter(paramsAd: FilterParamsAdditional): FilterBuilder {
        // Additional filters start with a logical operator, so they need an initial expression to
        // attach to.
        if (!initalFilterAdded) {
            throw MustAddInitialFilterFirstException()
        }

        queueAd.offer(paramsAd)
        return this
    }

    /**
     * Used to build the full filter query parameter to send to the API.
     * This builds a query in the given order it was added.
     *
     * @returns
     * String of the combination of all query parameters built for the filter.
     */
    @Throws(EmptyFilterException::class)
    fun build(): String {
        // Clearing the flag here lets a new initial filter be added after building.
        initalFilterAdded = false
        val filter = StringBuilder(firstFilter)
        // Adding AND, b, NOT_EQUAL, FilterValue("x") after the example above gives "$filter=a eq 1
        // and b ne 'x'".
        for (param in queueAd) {
            filter.append(param.toString())
        }

        val result = filter.toString()
        // The result is only empty when no initial filter has ever been set on this builder.
        if (result.isEmpty()) {
            throw EmptyFilterException()
        }
        queueAd.clear()
        return result
    }

    class InitialFilterAlreadyAddedException(val msg: String = "You already added the initial expression. All subsequent expressions must have logical operators preceding them.") :
        Exception(msg)

    class MustAddInitialFilterFirstException(val msg: String = "You need to add an initial expression. The first expression does not have a logical operator preceding itself.") :
        Exception(msg)

    class EmptyFilterException(val msg: String = "You cannot have an empty filter.") :
        Exception(msg)
}
