package unnamed;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.garrilix.adnew.ad.exception.JlAdException;

/**
 * Base of the app's ads (reward, full-screen, splash): state (-1 error, 1 loading, 2 loaded,
 * 3 shown), load time, load listener, and the id, type and ecpm the bidding compares.
 */
public abstract class BaseAd {
    private int state;
    private long loadTime;
    private AdLoadListener adLoadListener;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public AdLoadListener getAdLoadListener() {
        return adLoadListener;
    }

    public void setAdLoadListener(AdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    /** An {@code AdType} name. */
    public abstract String getAdType();

    public abstract MediationAdEcpmInfo getBestEcpm();

    public abstract MediationAdEcpmInfo getShowEcpm();

    /** The code id of the source that served the ad; null before a load. */
    public String getAdId() {
        MediationAdEcpmInfo info = getBestEcpm();
        return info == null ? null : info.getSlotId();
    }

    /** The predicted ecpm in cents per thousand; 0 before a load. */
    public double getEcpm() {
        MediationAdEcpmInfo info = getBestEcpm();
        if (info == null) return 0;
        try {
            return Double.parseDouble(info.getEcpm());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public interface AdLoadListener {
        void onLoadSuccess();

        void onLoadError(JlAdException exception);
    }
}
