/*
 * Identifies a destination by parent id, name and optional argument name, and builds the route
 * string Navigation matches on. equals and hashCode compare all three fields, so two Routes with
 * equal fields are interchangeable as map keys.
 */
package at.ixvalor.android.core.common.navigation

import androidx.annotation.IdRes

class Route(
    @IdRes private val parentId: Int,
    private val routeName: String,
    val argumentName: String? = null
) {
    /**
     * For example parentId 7, routeName "home" and argumentName "id" give "7_home/{id}"; without
     * an argument name the result is "7_home".
     */
    val fullRoute: String = "${parentId}_$routeName${if (argumentName == null) "" else "/{$argumentName}"}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Route) return false

        if (this.parentId != other.parentId) return false
        if (this.routeName != other.routeName) return false
        if (this.argumentName != other.argumentName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentId
        result = 31 * result + routeName.hashCode()
        result = 31 * result + (argumentName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Route(parent=$parentId, name=$routeName, argName=$argumentName)"
    }
}
