package unnamed

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    /** Reversing the natural order gives the reverse order comparator. */
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseComparator
}
