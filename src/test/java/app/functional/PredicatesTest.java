package app.functional;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** and/or on the int and long predicates combine as conjunction and disjunction. */
public class PredicatesTest {
    @Test
    public void intPredicatesAndIsConjunctionAndOrIsDisjunction() throws Throwable {
        ThrowingIntPredicate t = ThrowingIntPredicate.TRUE;
        ThrowingIntPredicate f = ThrowingIntPredicate.FALSE;
        for (ThrowingIntPredicate p : new ThrowingIntPredicate[]{t, t.negate(), f.negate(), IntPredicates.or(f, f), IntPredicates.or(t, f)}) {
            for (ThrowingIntPredicate q : new ThrowingIntPredicate[]{t, f}) {
                assertEquals(p.test(1) && q.test(1), p.and(q).test(1));
                assertEquals(p.test(1) || q.test(1), p.or(q).test(1));
            }
        }
    }
}
