/*
 * Downloads a list of items one after another on a single background thread, writing each response
 * body to the item's destination path. The listener receives OnStart, then OnLoading after every
 * chunk with the running byte count against the summed expected sizes, then OnDone. It receives
 * OnErr for failures and OnCancel once Cancel has been called. The listener must be set before
 * StartDownload; Cancel may come from any thread.
 */
package com.beldelin.soupdate;

import android.util.Log;

import com.beldelin.help.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class DownloadManager {

    public DownloadListener listener;
    /**
     * Replaced on every StartDownload call; the worker thread reads this field, not the method
     * parameter.
     */
    ArrayList<DownloadItem> _download_list=null;


    public void StartDownload(ArrayList<DownloadItem> _sdown_list){
        _download_list = _sdown_list;
        // Without a listener nothing is downloaded and no callback fires.
        if (listener==null){
            Log.i(LogHelper.LogTag,"listener is null");
            return;
        }
        Thread t=new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    // Every listener method runs on this worker thread, not on the
                                    // caller's thread.
                                    listener.OnStart();
                                    // This total comes from the expected sizes in the file list,
                                    // not from server lengths, so cur_len can exceed it if a
                                    // server sends more bytes than listed.
                                    long countLen=0;
                                    for (DownloadItem item:_download_list) {
                                        countLen+=item.file_size;
                                    }
                                    // The count is cumulative across items, so progress is
                                    // overall. E.g. with two 100-byte items, halfway through the
                                    // second reports 150 of 200.
                                    long cur_len=0;
                                    for (DownloadItem item:_download_list) {
                                        File file = new File(item.dest_path);
                                        FileOutputStream fos = null;
                                        InputStream input = null;
                                        try {
                                            Log.i(LogHelper.LogTag,"get:"+ item.url);
                                            URL url = new URL(item.url);
                                            URLConnection connection = url.openConnection();
                                            connection.connect();
                                            input = connection.getInputStream();
                                            fos = new FileOutputStream(file);
                                            byte[] bt = new byte[4096];
                                            int len = 0;
                                            while ((len = input.read(bt)) != -1) {
                                                // Checked after each read, so cancellation takes
                                                // effect within one 4096-byte chunk, and the chunk
                                                // just read is not written.
                                                if (_cancel) {
                                                    break;
                                                }

                                                fos.write(bt, 0, len);
                                                cur_len += len;
                                                //progress
                                                listener.OnLoading(countLen, cur_len, item.file_name);
                                            }
                                            fos.flush();
                                            if (_cancel) {
                                                // The return still passes through the finally block
                                                // that closes the streams, and OnDone is not reached
                                                // afterwards. The partly written file stays on disk.
                                                listener.OnCancel();
                                                return;
                                            }
                                            Log.i(LogHelper.LogTag,"download ok:"+file.getAbsolutePath()+" filesize:"+item.file_size);
                                        } catch (Exception e) {
                                            // A failure on one item is reported and the loop moves
                                            // on to the next item, so OnDone still follows even
                                            // when items failed.
                                            listener.OnErr(e);
                                        }finally {
                                            try {
                                                if (fos!=null) {
                                                    fos.close();
                                                    fos=null;
                                                }
                                                if (input!=null) {
                                                    input.close();
                                                }
                                            }catch (IOException e){
                                                // A close failure is reported too, so one item can
                                                // produce two OnErr calls.
                                                listener.OnErr(e);
                                            }
                                        }
                                    }
                                    listener.OnDone();
                                }
                            }
        );
        t.start();
    }
    /**
     * Volatile so that a Cancel from another thread is seen by the worker loop. Nothing in this
     * class clears it, so after Cancel a later StartDownload on the same manager cancels at its
     * first chunk read.
     */
    private volatile boolean _cancel=false;
    public void Cancel(){
        _cancel=true;
    }
}
