/*
 * Shared function object that pairs any two values, nulls included.
 */
package app.pairs

import kotlin.to

object PairMaker : (Any?, Any?) -> Pair<Any?, Any?> {
    // Keeps argument order: a first, b second.
    override operator fun invoke(a: Any?, b: Any?): Pair<Any?, Any?> = a to b
}
