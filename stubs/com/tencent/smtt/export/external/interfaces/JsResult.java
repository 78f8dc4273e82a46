// Stand-in for Tencent X5's JsResult (com.tencent.smtt.export.external.interfaces), not served by any registry.
package com.tencent.smtt.export.external.interfaces;

/**
 * The answer to a JavaScript alert or confirm dialog.
 */
public interface JsResult {
    void cancel();

    void confirm();
}
