/*
 * Is told through onExit that the game may close; MainActivity finishes itself there.
 */
package com.mg.gamesdk;

public interface SdkExitCallBack {

    void onExit();
}
