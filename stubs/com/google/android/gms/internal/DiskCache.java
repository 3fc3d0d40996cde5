// Stand-in for a Play services type that ImageManager names as a field type.
package com.google.android.gms.internal;

public class DiskCache {
}
