/*
 * Callbacks for a download run: start, cumulative progress, cancellation, errors and completion.
 */
package com.beldelin.soupdate;

public interface DownloadListener {
    void OnStart();
    void OnLoading(long total, long current, String fileName);
    void OnCancel();
    void OnErr(Exception e);
    void OnDone();
}
