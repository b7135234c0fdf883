package app.core;

/**
 * The instance InstanceHolder shares; it has no members.
 */
public interface SharedInstance {
}
