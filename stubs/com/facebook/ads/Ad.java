// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here):
// the common type of the ads, handed back in every listener callback.
package com.facebook.ads;

public interface Ad {
}
