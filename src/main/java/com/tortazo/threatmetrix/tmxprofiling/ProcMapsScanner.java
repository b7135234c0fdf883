/*
 * Reads this process's /proc/<pid>/maps through one 8192-char buffer and tallies its executable,
 * file-backed mappings. scanMaps drives the parse: it refills the buffer via fillBuffer whenever
 * fewer than 1024 unread chars remain, then walks each line field by field with skipToSpace,
 * reading the permissions, skipping offset and device, testing the inode and taking the path up to
 * the newline. Paths under /system, under /dev, ending with the JNI library name, or anything else
 * each update different counters, which are returned as a ScanResults.MapStats.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.os.Process;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ProcMapsScanner {
    private static final int ASCII_ZERO = 48;
    private static final int BUFFER_SIZE = 8192;
    private static final int FILL_THRESHOLD = 1024;
    private static final int HEX_MARKER_CHAR = 120;
    private static final int NEWLINE_CHAR = 10;
    private static final int SPACE_CHAR = 32;

    // Returns the position just past the next space.
    private static int skipToSpace(char[] buf, int pos) {
        // There is no bounds check: if no space remains, reading past the array throws
        // ArrayIndexOutOfBoundsException, which scanMaps catches to end the scan.
        while (true) {
            char c = buf[pos];
            pos++;
            if (c == ' ') {
                return pos;
            }
        }
    }

    // Moves the unread data to the start of the buffer and reads more behind it.
    // Returns the number of chars read, or -1 at end of input or on error.
    private static int fillBuffer(char[] buf, int pos, int bufLen, FileReader reader) {
        if (pos > 0) {
            System.arraycopy(buf, pos, buf, 0, bufLen);
        }
        int free = ProcMapsScanner.BUFFER_SIZE - bufLen;
        try {
            // Reads into the free tail of the buffer; with 300 unread chars kept, up to 7892 more
            // are read. A result of 0 or -1 closes the reader and is reported as -1.
            int read = reader.read(buf, bufLen, free);
            if (read > 0) {
                return read;
            }
            reader.close();
            return -1;
        } catch (IOException e) {
            return -1;
        }
    }

    private ProcMapsScanner() {
    }

    // Walks the executable mappings of this process, counting system and other
    // mapped files with their sizes and noting whether the JNI library is loaded.
    public static ScanResults.MapStats scanMaps() {
        String jniLibName = "lib".concat("TMXProfiling-7.3-42-jni").concat(".so");
        char[] buf = new char[8192];
        int bufAvail = 0;
        // Counters and byte totals start at -1, the same values returned when the maps file cannot
        // be opened; each match adds to that start, so two /system lines leave systemLoaded at 1.
        int systemLoaded = -1;
        int systemLength = -1;
        int endOfBuf;
        FileReader reader;
        boolean skipLine = false;
        boolean jniLoaded = false;
        int appLoaded = -1;
        int appLength = -1;
        int index;

        try {
            reader = new FileReader("/proc/" + Process.myPid() + "/maps");
            index = 0;
            endOfBuf = 0;
        } catch (FileNotFoundException e) {
            return new ScanResults.MapStats(-1, -1, -1, -1, false);
        }

        while (true) {
            if (reader == null && bufAvail < 0) {
                break;
            }

            try {
                if (skipLine) {
                    while (true) {
                        char c = buf[index];
                        index++;

                        if (c == '\n') {
                            break;
                        }
                    }
                }

                // Accounts for the line just consumed: if the previous line ran from offset 0 to
                // 57, bufAvail falls by 57 and parsing resumes at 57.
                bufAvail -= index - endOfBuf;
                endOfBuf = index;

                while (reader != null) {
                    // Refills only when fewer than 1024 chars are unread; after each fill the
                    // unread data sits at the buffer start, so endOfBuf is reset to 0.
                    if (bufAvail >= 1024) {
                        break;
                    }

                    int newAvail = fillBuffer(buf, endOfBuf, bufAvail, reader);
                    if (newAvail < 0) {
                        reader = null;
                    } else {
                        bufAvail += newAvail;
                    }

                    endOfBuf = 0;
                }

                if (reader == null && bufAvail <= 0) {
                    break;
                }

                // Skips the address range field; the next field is the permissions, such as
                // "r-xp", where any 'x' marks an executable mapping.
                index = skipToSpace(buf, endOfBuf);

                boolean isExec = false;

                while (buf[index] != ' ') {
                    if (buf[index] == 'x') {
                        isExec = true;
                    }
                    index++;
                }
                index++;

                if (!isExec) {
                    skipLine = true;
                } else {
                    // Skips the offset and device fields, leaving index on the inode field.
                    index = skipToSpace(buf, skipToSpace(buf, index));

                    // An inode of exactly "0" marks a mapping with no backing file, so the rest of
                    // the line is skipped.
                    if (buf[index] != '0' || buf[index + 1] != ' ') {
                        int pathStart = skipToSpace(buf, index);

                        while (buf[pathStart] == ' ') {
                            pathStart++;
                        }

                        int pathEnd = pathStart;

                        while (buf[pathEnd] != '\n') {
                            pathEnd++;
                        }

                        index = pathEnd + 1;
                        String fileName = new String(buf, pathStart, pathEnd - pathStart);

                        if (fileName.startsWith("/system")) {
                            systemLoaded++;
                            // Sizes are summed as long and then cast to int, so a total beyond the
                            // int range wraps.
                            systemLength = (int) (((long) systemLength) + new File(fileName).length());
                        } else if (fileName.startsWith("/dev")) {
                            appLoaded++;
                        } else if (fileName.endsWith(jniLibName)) {
                            jniLoaded = true;
                        } else {
                            appLoaded++;
                            appLength = (int) (((long) appLength) + new File(fileName).length());
                        }

                        skipLine = false;
                    } else {
                        skipLine = true;
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                break;
            } catch (SecurityException e) {
                break;
            }
        }

        return new ScanResults.MapStats(systemLoaded, systemLength, appLoaded, appLength, jniLoaded);
    }
}
