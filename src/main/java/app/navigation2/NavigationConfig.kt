/*
 * Builds a NavDeepLinkBuilder for MainActivity from the main navigation graph. The graph is
 * inflated through PermissiveNavigatorProvider, which registers the graph, fragment, activity and
 * dialog navigators. For any other navigator name, the provider hands back a shared
 * PermissiveNavigator instead of failing. As a result, the graph can be built even when it names
 * navigators that are not registered, but navigating to or popping such a destination throws.
 */
package app.navigation2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import at.ixvalor.android.core.common.navigation.NavGraphProvider
import at.ixvalor.android.main.MainActivity
import at.ixvalor.android.main.MainNavigation

interface NavigationConfig {
    
    companion object GraphFactory {
        
        /**
         * Builds the graph through the permissive provider, then points the deep-link builder at
         * MainActivity so the intents it produces launch that activity.
         */
        private fun buildGraph(context: Context): NavDeepLinkBuilder {
            val permissiveProvider = PermissiveNavigatorProvider(context)
            val graph: NavGraph = MainNavigation.createNavGraphFromProvider(context, permissiveProvider)
            return NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(graph)
        }
        
        /**
         * Each invocation of the returned provider rebuilds both graph and builder for the context
         * it receives; nothing is cached between calls.
         */
        fun createNavHostFactory(): NavGraphProvider {
            return NavGraphProvider { context -> buildGraph(context) }
        }
    }
    
    class PermissiveNavigatorProvider(context: Context) : NavigatorProvider() {
        
        private val fallbackNavigator: Navigator<NavDestination> = PermissiveNavigator()
        
        init {
            // The fragment and dialog navigators below share the single FragmentManager object
            // held in FragmentManagerHolder.
            val fragmentManager: FragmentManager = FragmentManagerHolder
            // Registering the graph navigator with this provider lets nested graphs resolve their
            // children's navigators through the overridden getNavigator.
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(context, fragmentManager, -1))
            addNavigator(ActivityNavigator(context))
            addNavigator(DialogFragmentNavigator(context, fragmentManager))
        }
        
        // Unknown navigator names resolve to a navigator that rejects every navigation
        override fun <T : Navigator<*>> getNavigator(name: String): T {
            // The base provider throws IllegalStateException when no navigator is registered under
            // the name; that case returns the shared fallback, cast unchecked to the requested
            // type.
            return try {
                super.getNavigator(name)
            } catch (ex: IllegalStateException) {
                fallbackNavigator as T
            }
        }
        
        /**
         * One object, shared by every fragment-based navigator this provider registers.
         */
        private object FragmentManagerHolder : FragmentManager()
    }
    
    /**
     * Creates destinations under the navigator name "permissive" so graph entries can exist for
     * unregistered navigators; navigate and popBackStack both throw IllegalStateException, so any
     * real navigation through such a destination fails.
     */
    class PermissiveNavigator : Navigator<NavDestination>() {
        
        override fun createDestination(): NavDestination {
            return NavDestination(/* navigatorName = */  "permissive")
        }
        
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
            throw IllegalStateException(/* message = */  "navigate is not supported")
        }
        
        override fun popBackStack(): Boolean {
            throw IllegalStateException(/* message = */  "popBackStack is not supported")
        } 
    }
}
