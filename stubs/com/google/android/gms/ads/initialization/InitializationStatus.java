// Stand-in for the mobile ads SDK: no ad service is reached.
package com.google.android.gms.ads.initialization;

/**
 * This stub declares no getAdapterStatusMap, which the SDK's interface has.
 */
public interface InitializationStatus {
}
