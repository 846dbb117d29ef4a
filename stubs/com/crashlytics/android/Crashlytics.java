package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit, which no registry here serves: Fabric.with takes it and does
 * nothing.
 */
public class Crashlytics {
}
