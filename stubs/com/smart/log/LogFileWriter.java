// Plain stand-in for the "smart" cloud-phone SDK's log file writer (com.smart.log.LogFileWriter),
// written for this project: appends one line to the file.
package com.smart.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class LogFileWriter {
    private LogFileWriter() {
    }

    public static void write(File file, String line) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
