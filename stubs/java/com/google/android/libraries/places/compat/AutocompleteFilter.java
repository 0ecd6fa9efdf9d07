// Stand-in for the Places SDK compat AutocompleteFilter (com.google.android.libraries.places.compat):
// only named in a constructor signature of the app; the app always passes null.
package com.google.android.libraries.places.compat;

public class AutocompleteFilter {
}
