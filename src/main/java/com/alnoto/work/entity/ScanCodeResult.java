/*
 * Holds the single status code returned after paying by scanned code.
 */
package com.alnoto.work.entity;

/**
 * Result of paying by scanned code; status 0 means paid.
 */
public class ScanCodeResult {

    public int status;

}
