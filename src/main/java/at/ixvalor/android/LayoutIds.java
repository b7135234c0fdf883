package at.ixvalor.android;

/**
 * Navigation action ids of the login graph (res/xml/login_graph.xml).
 */
public final class LayoutIds {
    // authentication (d6): AuthenticationCallbacks, the action to the login host once authentication is complete
    public static int authenticatedAction = R.id.authenticated_action;
}
