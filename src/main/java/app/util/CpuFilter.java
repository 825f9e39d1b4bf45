/*
 * Pattern.matches needs the whole name to match, so cpufreq and cpuidle are rejected.
 */
package app.util;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * The cpu0, cpu1, ... entries of /sys/devices/system/cpu.
 */
class CpuFilter implements FileFilter {

	@Override
	public boolean accept(File file) {
		return Pattern.matches("cpu[0-9]+", file.getName());
	}
}
