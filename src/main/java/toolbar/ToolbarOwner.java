package toolbar;

/**
 * Marks an activity that owns the toolbar of the screens it hosts.
 */
public interface ToolbarOwner {
}
