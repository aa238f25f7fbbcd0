package app.di;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ServiceModule.class})
public interface AppComponent extends AppGraph{
}
