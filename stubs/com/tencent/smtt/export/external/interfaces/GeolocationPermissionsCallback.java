// Stand-in for Tencent X5's GeolocationPermissionsCallback (com.tencent.smtt.export.external.interfaces), not served by any registry.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
