package app.savedstate;

/**
 * View tag id under which a view keeps its saved-state registry owner (the AndroidX savedstate id).
 */
public final class CertificatePins {
    public static int certificatePins = androidx.savedstate.R.id.view_tree_saved_state_registry_owner;
}
