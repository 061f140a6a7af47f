/* Stand-in for the AdMob SDK (not the real library): shows no ad; an empty ad request. */
package com.google.ads;

public class AdRequest {
}
