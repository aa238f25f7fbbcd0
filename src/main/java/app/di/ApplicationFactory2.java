/*
 * Factory that turns the MposApplication provider into an Application by delegating to
 * AppModule.provideApplication on each get() call.
 */
package app.di;

import android.app.Application;

import butterknife.internal.DebouncingOnClickListener$1;

import com.mirelor.mpos2.MposApplication;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory2 implements Factory<Application> {
  public final Provider<MposApplication> mposProvider;

  public ApplicationFactory2(Provider<MposApplication> mposProvider) {
    this.mposProvider = mposProvider;
  }

  @Override
  public Application get() {
    return provideApplication(mposProvider.get());
  }

  public static ApplicationFactory2 create(Provider<MposApplication> mposProvider) {
    return new ApplicationFactory2(mposProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNull with a message from a helper
   * call before it is returned.
   */
  public static Application provideApplication(MposApplication mpos) {
    return Preconditions.checkNotNull(AppModule.provideApplication(mpos), DebouncingOnClickListener$1.endsWith(30, 46, ""));
  }
}
