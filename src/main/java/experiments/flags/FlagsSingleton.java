package experiments.flags;

/**
 * Singleton holder for static references to registry and init state protected by a sync lock.
 */
public final class FlagsSingleton {
    private static FlagsSingleton instance;

    static {
        FlagsSingleton singleton = new FlagsSingleton();
        synchronized (FlagsSingleton.class) {
            instance = singleton;
        }
    }

    private final FlagRegistry registry = new FlagRegistry();
    private final FlagInitState initState = new FlagInitState();

    private FlagsSingleton() {}

    public static FlagRegistry getRegistry() {
        return getInstance().registry;
    }

    /**
     * Never null here, since the static block runs before any static method.
     */
    private static FlagsSingleton getInstance() {
        synchronized (FlagsSingleton.class) {
            return instance;
        }
    }

}
