/*
 * Declares a single no-argument callback, videoRewarded, with no result.
 */
package landarix.ads.applovinmax;

public interface AppLovinMaxInterface {
    void videoRewarded();
}
