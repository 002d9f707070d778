package unnamed;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    public static void reportAdRequestCount(StatisticsAdBean bean,int requestTimes) {
        long mStartTime = System.currentTimeMillis();
        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        try {
            AdStatisticsReporter.fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRequestTake());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), requestTimes);
            AdStatisticsReporter.putEventData(data,bean);
            AdStatisticsReporter.getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdBasic(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();
        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        fillAdStatistics(bean,data);
        putEventData(data,bean);
        getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdDisplay(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();
        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        fillAdStatistics(bean,data);
        putEventData(data,bean);
        getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdInteraction(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        fillAdStatistics(bean,data);
        putEventData(data,bean);
        getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdImpression(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        fillAdStatistics(bean,data);
        putEventData(data,bean);
        getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRewardClose(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        try {
            fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRewardCloseTake());
            AdStatisticsReporter.putEventData(data,bean);
            AdStatisticsReporter.getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdError(StatisticsAdBean bean, ErrorInfo adError){
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        try {
            fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), adError.getCode());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), adError.getMessage());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRewardTake());
            AdStatisticsReporter.putEventData(data,bean);
            AdStatisticsReporter.getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdReward2(StatisticsAdBean bean) {
        long mStartTime = System.currentTimeMillis();

        if (bean == null) {
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        try {
            fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRewardTake());
            if (bean.getIsShowWithView() != null) {
                data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bean.getIsShowWithView());
            }
            AdStatisticsReporter.putEventData(data,bean);
            AdStatisticsReporter.getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRequestWithPlacement(StatisticsAdBean bean, int placementIndex) {
        long mStartTime = System.currentTimeMillis();
        if (bean == null) {
            Logger.warn(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long mEndTime = (System.currentTimeMillis() - mStartTime);
            if (mEndTime > 1697700649968l) {
                System.out.println(mEndTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        Logger.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                + bean.getPlacementId()
                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject data = new JSONObject();
        try {
            fillAdStatistics(bean,data);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdRequestTake());
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(placementIndex));
            putEventData(data,bean);
            getInstance().saveAndUpload(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long mEndTime = (System.currentTimeMillis() - mStartTime);
        if (mEndTime > 1697700649968l) {
            System.out.println(mEndTime
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
