/*
 * Captures every argument of one ad-linked coin request and, when run, passes them unchanged to
 * CoinServiceImpl.requestCoinWithAd, so the request can be held and made later. All fields are
 * final and set in the constructor, so a held instance keeps the values it was built with.
 */
package unnamed;

import com.telmeno.core.base.services.function.common.CallBackListener;
import com.telmeno.core.support.functions.common.CallBackErrorListener;

/** An ad coin request with the shown ad's statistics, run once the user is signed in. */
public class AdCoinRunnable implements Runnable {
    private final CoinServiceImpl service;
    private final String userName;
    private final int type;
    /**
     * Boxed, so it may be null and is passed on as null; ecpm is a primitive and cannot be null.
     */
    private final Double coin;
    private final String adSessionId;
    private final double ecpm;
    private final String placementId;
    private final String positionType;
    private final String sourceId;
    private final String adPosId;
    private final CallBackErrorListener errorListener;
    private final CallBackListener listener;

    public AdCoinRunnable(CoinServiceImpl service, String userName, int type, Double coin, String adSessionId, double ecpm,
                          String placementId, String positionType, String sourceId, String adPosId,
                          CallBackErrorListener errorListener, CallBackListener listener) {
        this.service = service;
        this.userName = userName;
        this.type = type;
        this.coin = coin;
        this.adSessionId = adSessionId;
        this.ecpm = ecpm;
        this.placementId = placementId;
        this.positionType = positionType;
        this.sourceId = sourceId;
        this.adPosId = adPosId;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The request is made on whichever thread calls run, and its outcome reaches only the
        // listeners given at construction.
        service.requestCoinWithAd(userName, type, coin, adSessionId, ecpm, placementId, positionType, sourceId, adPosId,
                errorListener, listener);
    }
}
