// Stands in for the Easemob chat SDK 2.x (com.easemob.exceptions.EaseMobException).
package com.easemob.exceptions;

/**
 * Carries no message or error code, unlike the Easemob SDK's exception, which has both.
 */
public class EaseMobException extends Exception {
}
