/*
 * Holds an initialized marker and a remote flag provider, both starting unset.
 */
package experiments.flags;

public final class FlagInitState {
    private boolean initialized = false;
    private RemoteFlagProvider provider = null;
}
