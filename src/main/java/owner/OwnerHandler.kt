/*
 * Contract pairing a plain owner-handling call with a suspending owner-resolution call.
 */
package owner

interface OwnerHandler {
    fun handleOwner(callingFragment: Any)

    suspend fun resolveOwner(owner: Any)
}
