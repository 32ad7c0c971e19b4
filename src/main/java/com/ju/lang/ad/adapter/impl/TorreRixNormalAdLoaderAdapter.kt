package com.ju.lang.ad.adapter.impl

import com.ju.lang.ad.adapter.ITorreRixAdLoaderAdapter

/**
 * The facade's own ad loader adapter, used when the app hands none.
 */
class TorreRixNormalAdLoaderAdapter : ITorreRixAdLoaderAdapter
