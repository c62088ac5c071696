/*
 * Keeps one global list of registered actions. register adds under the list's lock, in call order,
 * and keeps duplicates.
 */
package app.setup

/** A start-up step, by kind. */
class SetupAction(val kind: Int)

/** Collects the start-up steps that components register. */
object Setup {
    val actions = mutableListOf<SetupAction>()

    fun register(action: SetupAction) {
        synchronized(actions) { actions.add(action) }
    }
}
