/*
 * Is told through onLogout when a logout completes; it is registered through setOnLogoutCallback
 * or passed to logout.
 */
package com.mg.gamesdk;

public interface LogoutCallback {

    void onLogout();
}
