/*
 * Contract for objects that expose an optional server-side id through getPapiId.
 */
package beltenex.com.papixinteractionmodule.models

interface IPapiObject {
    fun getPapiId(): String?
}
