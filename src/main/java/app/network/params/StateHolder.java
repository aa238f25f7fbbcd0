package app.network.params;

import a.m.o;
import a.m.q;

import android.app.Application;

import app.di.AppExecutors;

import javax.inject.Singleton;

@Singleton
public class StateHolder {
    public StateHolder(Application context, AppExecutors appExecutors) {
        // Both holders are created and dropped right away; nothing keeps them.
        new q<>();
        new o<>();
    }
}
