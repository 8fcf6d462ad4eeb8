package unnamed

internal object ReverseComparator : Comparator<Comparable<Any?>> {

    /**
     * Arguments are swapped, so larger values sort first.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    /** Reversing a comparator returns natural order comparator. */
    override fun reversed(): Comparator<Comparable<Any?>> = naturalOrder()

}
