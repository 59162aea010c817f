/*
 * Keeps the MyApplication instance in a final field and returns it typed as Application or as
 * Context, for ApplicationFactory and AppContextFactory.
 */
package com.velsania.vpanda.di;

import android.app.Application;
import android.content.Context;

import com.velsania.vpanda.MyApplication;

/**
 * Application module.
 */
public class AppModule {
    protected final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    /**
     * @return android application.
     **/
    Application provideApplication() {
        return application;
    }

    Context provideContext() {
        return application;
    }


}
