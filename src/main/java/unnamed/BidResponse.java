package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/** Sigmob's answer to a server-to-server bid request (BidRequest2): the seats' bids with their price, ad markup and notice URL. */
public class BidResponse {
    @JSONField(name = "id")
    public String requestId;
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;
    @JSONField(name = "nbr")
    public String errorCode;

    public static class SeatBid {
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            @JSONField(name = "price")
            public String price;
            @JSONField(name = "adm")
            public String adMarkup;
            @JSONField(name = "nurl")
            public String noticeUrl;
        }
    }
}
