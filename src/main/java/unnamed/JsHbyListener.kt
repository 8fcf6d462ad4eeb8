package unnamed

/** What the page asks the app through JsInteraction. */
interface JsHbyListener {
    /** The page asks for a native [action]. */
    fun callNative(action: String?)

    /** The page asks to be closed. */
    fun close()
}
