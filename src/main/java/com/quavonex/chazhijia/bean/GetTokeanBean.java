package com.quavonex.chazhijia.bean;

/**
 * Login replies fill token and is_setpwd; the IM signature reply fills userAccount and userSig.
 */
public class GetTokeanBean {

    private String token;
    private String is_setpwd;
    private String userAccount;
    private String userSig;

    public String getToken() {
        return token;
    }

    public String getIs_setpwd() {
        return is_setpwd;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserSig() {
        return userSig;
    }
}
