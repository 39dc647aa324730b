package com.alveren;

/**
 * MainActivity holds a field of this type; it records nothing.
 */
public class dpAnalytics {
}
