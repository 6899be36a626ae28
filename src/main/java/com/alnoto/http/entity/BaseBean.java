/*
 * Gson fills these fields from the JSON envelope, and ResponseTransformer compares code with
 * SUCCESS.
 */
package com.alnoto.http.entity;

/**
 * Server envelope: code 200 means success, msg explains a failure, data is the payload.
 */
public class BaseBean<T> {

    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
