// Stand-in for Google Mobile Ads, which no registry here serves: the stand-ins never fail a load.
package com.google.android.gms.ads;

public class LoadAdError {
}
