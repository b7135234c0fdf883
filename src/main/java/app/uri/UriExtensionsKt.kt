/*
 * Adds a query parameter to a URI only when the URI's own query lacks the key, putting it inside
 * the fragment when the URI has one.
 */
@file:JvmName("UriExtensionsKt")

package app.uri

import android.net.Uri

fun Uri.appendQueryParameterIfAbsent(key: String, value: String): Uri {
  if (hasQueryParameter(key)) {
    return this
  }

  // Query parameters of a fragment-based URI belong to its fragment
  return fragment?.let { Uri.parse(it) }?.buildUpon()?.appendQueryParameter(key, value)?.build()?.toString()?.let {
      buildUpon()
          .encodedFragment(it)
          .build()
    }
      ?: buildUpon().appendQueryParameter(key, value).build()
}

private fun Uri.hasQueryParameter(key: String): Boolean {
  return getQueryParameter(key) != null
}
