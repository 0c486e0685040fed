/*
 * Holds the log tag "zyx"; the tests read log output filtered by this tag.
 */
package com.beldelin.help;

public class LogHelper {
    public static final String LogTag = "zyx";
}
