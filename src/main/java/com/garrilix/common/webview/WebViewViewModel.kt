package com.garrilix.common.webview

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The web screen's view model: the page holds its own state. */
class WebViewViewModel : BaseViewModel()
