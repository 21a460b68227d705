/*
 * Sets up Dagger injection for the app. buildAppComponent creates the root component and injects
 * the App. inject(Activity) injects an activity and registers callbacks that inject its Injectable
 * fragments as they are created. inject must run before the activity creates its fragments,
 * because the callbacks see only later lifecycle events.
 */
package net.gardadex.weather.forecast.accu.di;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.di2.AppComponent;
import net.gardadex.weather.forecast.accu.di2.DaggerAppComponent;

/**
 * 
 *   Creates a Dagger Application Component and injects the App into it
 *   Attach the application to the AppComponent
 *
 */
public final class AppInjector {

  private AppInjector() {
  }

  public static AppComponent buildAppComponent(App application) {
    final AppComponent appComponent
        = DaggerAppComponent.builder()
        .application(application).build();

    // Members-injects the App itself, so its @Inject fields are set before the component is
    // returned.
    appComponent.inject(application);

    return appComponent;

  }

  public static void inject(Activity activity) {

    // An activity that does not implement HasSupportFragmentInjector is not injected here.
    if (activity instanceof HasSupportFragmentInjector) {
     AndroidInjection.inject(activity);
    }

    // The true flag makes the callbacks fire for child fragments nested at any depth as well.
    if (activity instanceof FragmentActivity) {
      ((FragmentActivity) activity).getSupportFragmentManager()
              .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

                 @Override
                 public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                    if (f instanceof Injectable) {
                       AndroidSupportInjection.inject(f);
                    }
                 }
              }, true);
    }
  }

}
