package com.ju.lang.ad.callback

/**
 * The app-wide ad status callback an app registers with the SDK facade.
 */
interface ITorreRixAdStatusCallback
