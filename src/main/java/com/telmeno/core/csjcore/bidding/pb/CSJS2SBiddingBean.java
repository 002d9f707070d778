/*
 * Parses the bid answer's JSON into an immutable Resp: status code, ad markup, description, price,
 * and the win and loss notice URLs, which are exposed as protobuf string lists.
 */
package com.telmeno.core.csjcore.bidding.pb;

import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.ProtocolStringList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The CSJ server-to-server bid's answer. */
public final class CSJS2SBiddingBean {
    private CSJS2SBiddingBean() {
    }

    public static final class Resp {
        private final int statusCode;
        private final String adm;
        private final String desc;
        private final double price;
        private final LazyStringArrayList winNoticeUrls = new LazyStringArrayList();
        private final LazyStringArrayList lossNoticeUrls = new LazyStringArrayList();

        public Resp(JSONObject json) {
            // The opt getters give 0 or "" for missing keys, so even an empty object parses.
            statusCode = json.optInt("status_code");
            adm = json.optString("adm");
            desc = json.optString("desc");
            // The price falls back to 0 when it is absent or not numeric.
            price = json.optDouble("price", 0);
            copy(json.optJSONArray("win_notice_url"), winNoticeUrls);
            copy(json.optJSONArray("loss_notice_url"), lossNoticeUrls);
        }

        private static void copy(JSONArray from, LazyStringArrayList to) {
            // A null array leaves the list empty. Each element is added as a string, converted by
            // optString when it is not one.
            for (int i = 0; from != null && i < from.length(); i++) {
                to.add(from.optString(i));
            }
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getAdm() {
            return adm;
        }

        public String getDesc() {
            return desc;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Returns the internal list itself rather than a copy, so a caller's changes show in this
         * object.
         */
        public ProtocolStringList getWinNoticeUrlList_2() {
            return winNoticeUrls;
        }

        public ProtocolStringList getLossNoticeUrlList_2() {
            return lossNoticeUrls;
        }
    }
}
