package unnamed

/** What AdapterBindingProvider binds to an adapter. */
interface AdapterBinding
