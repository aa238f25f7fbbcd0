/*
 * Dagger module that provides whatever activity was assigned to its public field.
 */
package app.core.ui;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    public BaseFragmentActivity activity;

    @Provides
    public BaseFragmentActivity provideActivity() {
        return activity;
    }
}
