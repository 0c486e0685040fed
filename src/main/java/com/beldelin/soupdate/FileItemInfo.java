/*
 * Holds one parsed file-list entry, including its relative path, version and listed length.
 */
package com.beldelin.soupdate;

public class FileItemInfo {
    public String file_path;
    public String file_ver;
    public long   file_len;
    public String file_name_ext;
}
