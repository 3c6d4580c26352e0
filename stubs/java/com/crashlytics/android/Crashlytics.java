/*
 * Stand-in for the Crashlytics kit, which no registry serves: a kit that reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
