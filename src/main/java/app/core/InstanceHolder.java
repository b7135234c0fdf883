/*
 * Holds a process-wide SharedInstance, which starts as a DefaultSharedInstance built with null and
 * is handed out by getInstance.
 */
package app.core;

public final class InstanceHolder {
    private static final SharedInstance defaultInstance = new DefaultSharedInstance(null);
    private static volatile SharedInstance instance = defaultInstance;

    public static SharedInstance getInstance() {
        return instance;
    }

}
