/*
 * Of these values, getFontState returns only LOCAL, PROCESS and PAUSE.
 */
package com.torberio.fontsdk.bean;

/**
 * State of a font on this device. Font.getFontState gives null for a font that is neither on
 * disk nor being downloaded.
 */
public enum FontStatus {
	LOCAL, SUCCESS, PREPARE, PROCESS, PAUSE
}
