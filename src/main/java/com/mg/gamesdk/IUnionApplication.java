/*
 * attachBaseContext is called before applicationOnCreate, in the same order as Android's own
 * Application startup.
 */
package com.mg.gamesdk;

import android.app.Application;
import android.content.Context;

/**
 * The Application lifecycle calls that the facade hands to the plugin's entry object.
 */
public interface IUnionApplication {

    void attachBaseContext(Context context);

    void applicationOnCreate(Application application);
}
