/*
 * Builds one download job from a file-list entry. It holds the remote URL under
 * share_assets/android built from the entry's path and version, the absolute local target path,
 * and the expected size used for progress totals.
 */
package com.beldelin.soupdate;

import java.io.File;

public class DownloadItem {

    public String url;
    public String dest_path;
    public String file_name;
    public long   file_size;

    public DownloadItem(FileItemInfo _sitem,String _surl,String _sdestPath, String _sdestFileName){

        url=String.format("%s/share_assets/android/%s.%s.VERSION",_surl,_sitem.file_path, _sitem.file_ver);
        dest_path = new File(_sdestPath,_sdestFileName).getAbsolutePath();
        file_name= _sitem.file_name_ext;
        file_size=_sitem.file_len;

    }

}
