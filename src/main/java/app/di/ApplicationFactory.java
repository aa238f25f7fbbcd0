/*
 * Supplies the MposApplication held by an AppModule as a Dagger factory. get() passes the stored
 * module to the static provideApplication, which returns the module's application after checking
 * it with Preconditions.checkNotNull.
 */
package app.di;

import butterknife.ViewCollections$1;

import com.mirelor.mpos2.MposApplication;

import dagger.internal.Factory;
import app.lazy.Preconditions;

public final class ApplicationFactory implements Factory<MposApplication> {
  public final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MposApplication get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static MposApplication provideApplication(AppModule instance) {
    // A null from getApplication() is checked here, so the check happens before the value reaches
    // any caller.
    MposApplication proxyResult = Preconditions.checkNotNull(instance.getApplication(), ViewCollections$1.substring("", 89));
    return (MposApplication) proxyResult;
  }
}
