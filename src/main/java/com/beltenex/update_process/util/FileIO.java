/*
 * Moves files between folders for the update process, under a lock that callers may share.
 */
package com.beltenex.update_process.util;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * File moves of the update process.
 */
public final class FileIO {

    /**
     * No instances are made.
     */
    private FileIO() {
    }

    /**
     * Moves every file and folder in fromDirectory into toDirectory, replacing those of the same
     * name, while holding optionalLock (when given); then runs onReplaced (when given). A failed
     * move is logged and the rest still moves.
     */
    public static void moveDirectoryContents(String fromDirectory, String toDirectory, Object optionalLock, Runnable onReplaced) {
        // Without a lock from the caller, all calls share the class lock. A caller's own lock only
        // excludes code that synchronizes on that same object.
        synchronized (optionalLock != null ? optionalLock : FileIO.class) {
            File to = new File(toDirectory);
            File[] files = new File(fromDirectory).listFiles();
            // listFiles is null when fromDirectory is missing or is not a folder. In that case
            // nothing moves, but onReplaced still runs.
            if (files != null) {
                for (File file : files) {
                    try {
                        FileUtils.deleteQuietly(new File(to, file.getName()));
                        FileUtils.moveToDirectory(file, to, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (onReplaced != null) {
                onReplaced.run();
            }
        }
    }
}
