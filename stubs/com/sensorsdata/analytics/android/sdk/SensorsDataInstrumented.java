// Stand-in for the Sensors Analytics marker annotation.
package com.sensorsdata.analytics.android.sdk;

public @interface SensorsDataInstrumented {
}
