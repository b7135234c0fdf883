/*
 * An implementation both injects into ApplicationComponent and builds an ActivitySubcomponent from
 * an ActivityModule.
 */
package app.di

import app.factory.ActivityModule
import app.factory.ActivitySubcomponent
import at.ixvalor.android.ApplicationComponent
import dagger.android.AndroidInjector

interface ActivitySubcomponentBuilder : AndroidInjector<ApplicationComponent> {

    fun build(module: ActivityModule): ActivitySubcomponent
}
