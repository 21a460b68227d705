package net.gardadex.weather.forecast.accu.di.module;

import dagger.h;
import dagger.android.j;

import net.gardadex.weather.forecast.accu.ui.style.NotificationStytleFragment;
import net.gardadex.weather.forecast.accu.ui.style.StyleFragment;
import net.gardadex.weather.forecast.accu.ui.style.WidgetStyleFragment;

@h
public abstract class StyleModule {

   @j
   abstract StyleFragment contributeStyleFragment();

   @j
   abstract WidgetStyleFragment contributeWidgetStyleFragment();

   /**
    * The class is named NotificationStytleFragment while the method says Style, so search by the
    * class name.
    */
   @j
   abstract NotificationStytleFragment contributeNotificationStyleFragment();
}
