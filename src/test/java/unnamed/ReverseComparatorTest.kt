/*
 * Checks that ReverseComparator sorts larger values first, and that reversing it once gives
 * natural order while reversing twice gives reverse order again.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class ReverseComparatorTest {

    @Suppress("UNCHECKED_CAST")
    private val numbers = listOf(2, 3, 1) as List<Comparable<Any?>>

    @Test
    fun sortsLargerFirstAndReversesToNaturalOrder() {
        assertEquals(listOf(3, 2, 1), numbers.sortedWith(ReverseComparator))
        assertEquals(listOf(1, 2, 3), numbers.sortedWith(ReverseComparator.reversed()))
        assertEquals(listOf(3, 2, 1), numbers.sortedWith(ReverseComparator.reversed().reversed()))
    }
}
