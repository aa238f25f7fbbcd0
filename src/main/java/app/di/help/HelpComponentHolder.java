/*
 * Keeps one lazily built HelpComponent in a static field, created from the application's app
 * component the first time it is requested.
 */
package app.di.help;

import app.core.ui.FilterView;

import com.mirelor.mpos2.MposApplication;

public class HelpComponentHolder implements FilterView
{
    static private HelpComponent component;


    static public HelpComponent getComponent()
    {
        // Built on the first call; every later call returns that same instance.
        if (component == null)
        {
            component = DaggerHelpComponent.builder()
                                           .appComponent(MposApplication.getAppComponent())
                                           .build();
        }

        return component;
    }


    @Override
    public void showMainMenu()
    {
        // Only forces the component to be built; the returned value is discarded.
        getComponent();
    }


    @Override
    public void showSettings()
    {

    }


    @Override
    public void onBackPressed()
    {

    }


    @Override
    public void finishFlow()
    {

    }
}
