/*
 * Gives any BaseViewModel a new BaseRepository instance on each call.
 */
package unnamed

import com.garrilix.common.network.mvvm.BaseRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

fun BaseViewModel.newRepository(): BaseRepository = BaseRepository()
