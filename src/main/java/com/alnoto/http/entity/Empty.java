package com.alnoto.http.entity;

/**
 * Payload of the calls that answer nothing but success or failure.
 */
public class Empty {
}
