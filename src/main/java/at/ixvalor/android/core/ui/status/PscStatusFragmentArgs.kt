/*
 * Holds the single required "args" value of PscStatusFragment in a string-keyed map and converts
 * it to and from a Bundle. Instances come only from fromBundle, which throws when the key is
 * missing or null, or from Builder, which sets the key up front.
 */
package at.ixvalor.android.core.ui.status

import android.os.Bundle
import androidx.navigation.NavArgs
import at.ixvalor.android.core.ui.status.PscStatusFragment.Args

public class PscStatusFragmentArgs private constructor(
  private val arguments: HashMap<String, Any?> = HashMap(),
) : NavArgs {
  val args: Args
    get() {
      // Unchecked cast: it throws if the key were absent or held another type, but both ways of
      // creating an instance set it.
      return arguments["args"] as Args
    }

  public fun toBundle(): Bundle {
    val `__outResult` = Bundle()
    if (arguments.containsKey("args")) {
        val args = arguments["args"] as Args
        `__outResult`.putParcelable("args", args)
    }
    return `__outResult`
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PscStatusFragmentArgs

    // Key presence is compared before the values, so two instances differ if only one of them has
    // "args".
    if (arguments.containsKey("args") != other.arguments.containsKey("args")) {
        return false
    }
    if (args != other.args) return false

    return true
  }

  override fun hashCode(): Int {
    var `__result` = 1
    // Only args feeds the hash, which matches equals comparing only args.
    `__result` = 31 * `__result` + args.hashCode()
    return `__result`
  }


  override fun toString(): String {
      return "PscStatusFragmentArgs(args=$args)"
  }
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PscStatusFragmentArgs {
      // Setting this class's loader lets the Bundle unparcel Args, a class of this module.
      bundle.setClassLoader(PscStatusFragmentArgs::class.java.classLoader)
      val __result = PscStatusFragmentArgs()
      if (bundle.containsKey("args")) {
        val args = bundle.get("args") as Args?
        if (args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
        __result.arguments["args"] = args
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return __result
    }
  }

  public class Builder(args: Args) {
    private val arguments: HashMap<String, Any?> = HashMap()

    init {
        this.arguments["args"] = args
    }

    public fun build(): PscStatusFragmentArgs {
       // Each built instance gets its own copy of the map, separate from the builder's.
       return PscStatusFragmentArgs(HashMap(arguments))
    }
  }
}
