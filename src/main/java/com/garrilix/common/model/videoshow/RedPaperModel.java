/*
 * Gson model of the red-paper and gold-ingot withdrawal page, read as an ApiResponse whose result
 * holds the balances, the conversion rates kept as strings, the rule links and the two tier lists.
 */
package com.garrilix.common.model.videoshow;

import com.garrilix.common.network.mvvm.ApiResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** The red-paper (gold) and gold-ingot withdrawal page: balances, rates, rules and tiers. */
public class RedPaperModel extends ApiResponse<RedPaperModel.Result> {

    public static class Result {
        /**
         * Starts as an empty LList, so its lists stay non-null when the response leaves the field
         * out.
         */
        public LList lList = new LList();
        public boolean isVerifyCaptcha;
        public String goldToYuan = "0";
        public int userGoldNum;
        public String glGuiZeUrl;
        public int tiXianTaDayNum;
        public boolean sjtxSwitch;
        public boolean sjtxToday;
        public int payNum1;
        public int payNum2;
        public String userYbNum = "0";
        public String ybToYuan = "0";
        public String ybGuiZeUrl;
        /** The verification notice, in HTML. */
        public String yzsm;

        /**
         * userGoldList holds the red-paper tiers, userYbList the gold-ingot tiers; both start
         * empty for the same reason as lList.
         */
        public static class LList {
            public List<UserGold> userGoldList = new ArrayList<>();
            public List<UserYb> userYbList = new ArrayList<>();

            /** A red-paper tier paid from gold; dayVideo of needVideo videos watched today. */
            public static class UserGold {
                public String withdrawId = "";
                public String type = "";
                public double money;
                public String showMoney;
                public String explText;
                public int isVerifyPhone;
                public String captchaId = "";
                public String verifyMode = "";
                public int dayVideo;
                public int needVideo;
                public boolean isBig;
                /**
                 * transient, so Gson neither reads nor writes it; the selection lives only in the
                 * UI and resets on each new response.
                 */
                public transient boolean isSelect;

                public void setSelect(boolean select) {
                    isSelect = select;
                }
            }

            /** A gold-ingot tier; toString is its content, so equal lists print alike. */
            public static class UserYb {
                public int id;
                public double money;
                public int isVerifyPhone;
                public String captchaId = "";
                public String verifyMode = "";
                public boolean isBig;
                /**
                 * Same rule as UserGold.isSelect: selection is UI-only state that Gson skips.
                 */
                public transient boolean isSelect;

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                @Override
                public String toString() {
                    // Serializes the fields Gson does not skip, so isSelect is left out and two
                    // tiers that differ only in selection print the same text.
                    return new Gson().toJson(this);
                }
            }
        }
    }
}
