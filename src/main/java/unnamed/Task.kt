package unnamed

/** A piece of work for the main thread (ThreadUtils.runOnUiThread). */
interface Task : Runnable
