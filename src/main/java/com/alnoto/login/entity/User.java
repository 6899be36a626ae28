/*
 * Public fields only, so JSON conversion maps name and phone directly.
 */
package com.alnoto.login.entity;

/**
 * The logged-in user, stored as JSON by App.setLoginBean.
 */
public class User {

    public String name;
    public String phone;

}
