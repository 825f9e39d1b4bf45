package app.util;

/**
 * Owner of a LooperThread.
 */
interface LooperHost {
}
