/*
 * Stored user record holding only a name, read back through its getter.
 */
package com.db.bean;

import com.orm.SugarRecord;

/**
 * 用户
 */
public class User extends SugarRecord {

    private String user_name;

    public User() {
    }

    public User(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
    }
}
