/*
 * Stateless factory for DateHelper: one shared INSTANCE delegates to AppModule.provideBridge and
 * turns a null result into a NullPointerException.
 */
package app.di;

import app.date.DateHelper;

import butterknife.ButterKnife$1;

import dagger.internal.Factory;

public final class HelperFactory implements Factory<DateHelper> {
  /**
   * create() hands out this same object every time.
   */
  public static final HelperFactory INSTANCE = new HelperFactory();

  @Override
  public DateHelper get() {
    return provideHelper();
  }

  public static HelperFactory create() {
    return INSTANCE;
  }

  public static DateHelper provideHelper() {
    DateHelper helper = AppModule.provideBridge();
    if (helper == null) {
      throw new NullPointerException(ButterKnife$1.concat("", -5));
    }
    return helper;
  }
}
