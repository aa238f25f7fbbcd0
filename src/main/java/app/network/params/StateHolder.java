package app.network.params;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import android.app.Application;

import app.di.AppExecutors;

import javax.inject.Singleton;

@Singleton
public class StateHolder {
    public StateHolder(Application context, AppExecutors appExecutors) {
        // Both holders are created and dropped right away; nothing keeps them.
        new MutableLiveData<>();
        new MediatorLiveData<>();
    }
}
