// Stand-in for AppLovin MAX's MaxAd: a loaded ad, known by its ad unit id.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
