/*
 * Each setter writes its argument straight into a MyDashboardFragment field, and the method names
 * don't match those fields: setNavigator sets badgeHandler, setListener sets viewModelFactory, and
 * setPresenter sets navigator.
 */
package at.ixvalor.android.feature.dashboard;

public final class DashboardFragmentSetters {

    public static void setNavigator(MyDashboardFragment instance, BadgeState BadgefeatureHandlerImpl) {

        instance.badgeHandler = BadgefeatureHandlerImpl;

    }

    public static void setListener(MyDashboardFragment instance, DashboardFeatures DashboardViewModelFactories) {

        instance.viewModelFactory = DashboardViewModelFactories;

    }

    public static void setPresenter(MyDashboardFragment instance, DashboardCallbacks DashboardauthFeaturesImpl) {

        instance.navigator = DashboardauthFeaturesImpl;

    }
}
