package com.db.bean;

import com.orm.SugarRecord;

/**
 * 系统消息: who sent it, the text and its date as shown.
 */
public class SystemMsg extends SugarRecord {

    private String user;
    private String msg;
    private String date;

    /**
     * There are no setters, so instances get their values only from stored rows.
     */
    public SystemMsg() {
    }

    public String getUser() {
        return user;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }
}
