package unnamed

/** Marks a click handler whose repeats within ClickAspect's interval are dropped. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick

/** Marks a click handler that is tracked through ClickAspect. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TrackClick
