/*
 * Holds the user server base address and the agreement and privacy page URLs, which callers finish
 * by appending a game id.
 */
package com.mg.gamesdk.config;

public class Api {

    public static final String USER_DOMAIN = "https://api.vendor.example/";
    private static final String PAY_DOMAIN = "https://pay.vendor.example/";
    public static final String AGREEMENT_URL = USER_DOMAIN + "?ct=jump&ac=agreement&game_id=";
    public static final String PRIVACY_URL = USER_DOMAIN + "?ct=jump&ac=privacy&game_id=";

}
