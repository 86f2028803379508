package app.checklink;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core directories "cpu0", "cpu1"... of /sys/devices/system/cpu.
 */
public final class CpuDirFilter implements FileFilter {
    public static final CpuDirFilter FILTER = new CpuDirFilter();
    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        return CPU_DIR.matcher(file.getName()).matches();
    }
}
