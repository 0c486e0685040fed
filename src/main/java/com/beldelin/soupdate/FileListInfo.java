/*
 * Parses a file-list text into entries keyed by bare file name. Only lines starting with sopatch/
 * that hold at least a path, version and length separated by commas are kept. getItem returns the
 * parsed entry for a name, or null.
 */
package com.beldelin.soupdate;

import android.util.Log;

import com.beldelin.help.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class FileListInfo {
    Map<String,FileItemInfo> _itemInfoMap=new HashMap<>();

    public boolean Init(String con){
        try {
            // Cleared first, so an empty input or a failed parse leaves no entries from an earlier
            // call.
            _itemInfoMap.clear();
            if (con.length()==0){
                return false;
            }
            String[] strline = con.split("\n");
            for (int i = 0; i < strline.length; i++) {
                String tmp = strline[i].trim();
                if (tmp.startsWith("sopatch/")) {
                    String[] argline = tmp.split(",");
                    if (argline.length<3){
                        continue;
                    }
                    FileItemInfo iteminfo = new FileItemInfo();
                    iteminfo.file_path=argline[0];
                    iteminfo.file_ver=argline[1];
                    // A non-numeric length throws, which ends the whole parse and returns false,
                    // keeping the entries read so far.
                    iteminfo.file_len=Long.parseLong(argline[2]);

                    //find file name
                    {
                        // The text after the last sopatch/ becomes the key. E.g. the line
                        // "sopatch/lib/a.so,7,120" gives key "lib/a.so", version "7" and length
                        // 120.
                        String[] fspath = iteminfo.file_path.split("sopatch/");
                        iteminfo.file_name_ext = fspath[fspath.length-1];
                    }

                    // With duplicate names, the last line wins.
                    _itemInfoMap.put(iteminfo.file_name_ext,iteminfo);
                }
            }
            return true;
        }catch (Exception e){
            Log.i(LogHelper.LogTag,Log.getStackTraceString(e));
        }
        return false;
    }

    public FileItemInfo getItem(String key){
        return _itemInfoMap.get(key);
    }
}
