/*
 * Reads a config text to find the file-list version, plus the so tag for the given app version and
 * that tag's version. Comment lines and blank lines are skipped. Init returns true only when all
 * three are found and the so version is nonzero.
 */
package com.beldelin.soupdate;

import android.util.Log;

import com.beldelin.help.LogHelper;

public class ResConfigInfo {
    public String filelist_version = "";
    public String So_tag = "";
    public long   So_ver=0;
    public boolean Init(String _sapp_ver,String _smsg){
        if (_smsg.equals("")){
            return false;
        }
        // E.g. app version "1.2" matches the line "1.2-so:arm", which sets So_tag to "arm".
        String so_tag_head= _sapp_ver+"-so:";
        So_tag="";
        String[] strline = _smsg.split("\n");
        for (int i=0;i<strline.length;i++){
            String line = strline[i].trim();
            if (line.startsWith("#")||line.equals("")){
                continue;
            }else if (line.startsWith("[version]share_assets/android:flist=")){
                String[] linetmp = line.split("=");
                // Takes the text after the first "="; e.g.
                // "[version]share_assets/android:flist=15" yields "15".
                filelist_version = linetmp[1];
            }else if (line.startsWith(so_tag_head)){
                String[] linetmp = line.split(":");
                So_tag=linetmp[1];
            }else if (!So_tag.equals("") && line.startsWith(String.format("[version]so_%s:",So_tag))){
                String[] linetmp = line.split(":");
                So_ver=Long.parseLong(linetmp[1]);
            }
        }
        // A zero So_ver counts as missing, just like an empty tag or list version.
        if (filelist_version.equals("") || So_tag.equals("") || So_ver==0){
            Log.e(LogHelper.LogTag,String.format(" filelist_version:%s So_tag:%s So_ver:%d",filelist_version,So_tag,So_ver));
            return false;
        }else {
            Log.i(LogHelper.LogTag,String.format(" filelist_version:%s So_tag:%s So_ver:%d",filelist_version,So_tag,So_ver));
            return true;
        }
    }
}
