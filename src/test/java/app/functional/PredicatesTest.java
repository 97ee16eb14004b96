/*
 * Checks that and/or on the throwing int and long predicates agree with Java's && and || for every
 * pairing of a left operand with a right operand of TRUE or FALSE, all evaluated at 1. The left
 * operands are a mixed list of constants, negations and composed predicates.
 */
package app.functional;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** and/or on the int and long predicates combine as conjunction and disjunction. */
public class PredicatesTest {
    @Test
    public void intPredicatesAndIsConjunctionAndOrIsDisjunction() throws Throwable {
        ThrowingIntPredicate t = ThrowingIntPredicate.TRUE;
        ThrowingIntPredicate f = ThrowingIntPredicate.FALSE;
        // The left operands reach both truth values by different routes: t.negate() and or(f, f)
        // evaluate false, while f.negate() and or(t, f) evaluate true.
        for (ThrowingIntPredicate p : new ThrowingIntPredicate[]{t, t.negate(), f.negate(), IntPredicates.or(f, f), IntPredicates.or(t, f)}) {
            for (ThrowingIntPredicate q : new ThrowingIntPredicate[]{t, f}) {
                assertEquals(p.test(1) && q.test(1), p.and(q).test(1));
                assertEquals(p.test(1) || q.test(1), p.or(q).test(1));
            }
        }
    }

    @Test
    public void longPredicatesAndIsConjunctionAndOrIsDisjunction() throws Throwable {
        ThrowingLongPredicate t = ThrowingLongPredicate.TRUE;
        ThrowingLongPredicate f = ThrowingLongPredicate.FALSE;
        for (ThrowingLongPredicate p : new ThrowingLongPredicate[]{t, f, t.negate(), f.negate(),
                LongPredicates.or(f, f), LongPredicates.or(t, f), LongPredicates.and(t, t), LongPredicates.and(t, f)}) {
            for (ThrowingLongPredicate q : new ThrowingLongPredicate[]{t, f}) {
                assertEquals(p.test(1L) && q.test(1L), p.and(q).test(1L));
                assertEquals(p.test(1L) || q.test(1L), p.or(q).test(1L));
            }
        }
    }
}
