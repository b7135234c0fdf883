/*
 * Static helpers set fields on a CalmeFenActivity. injectFactory stores the given
 * LoadCodePresenter in calmeFenPresenter, and injectAndroidInjector stores the
 * DispatchingAndroidInjector in androidInjector.
 */
package di.injection;

import at.ixvalor.android.calmefen.ui.activity.CalmeFenActivity;

import dagger.android.DispatchingAndroidInjector;

import presenter.LoadCodePresenter;

/**
 * Dagger injector
 */
public final class CalmeFenActivityInjector {
  public static void injectFactory(CalmeFenActivity instance, LoadCodePresenter factory) {
    instance.calmeFenPresenter = factory;
  }

  public static void injectAndroidInjector(CalmeFenActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
