package unnamed

import com.chad.library.adapter.base.listener.OnItemClickListener

/** A list item click handler. */
interface ItemClickListener : OnItemClickListener
