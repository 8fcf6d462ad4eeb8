package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's configuration from the backend. {@link #instance} holds defaults until
 * BaseRepository.requestConfig loads it at start.
 */
public class AppConfig {
    public static volatile AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    private ShortPlayConfig short_play_config = new ShortPlayConfig();
    private AdCtrlConfig ad_ctrl_config = new AdCtrlConfig();
    private boolean dialog_bottom_ad_switch;
    private int login_page_checkbox_ischeck = 1;
    private int level_switch = 1;
    private String protocol_url = "";
    private String conceal_url = "";
    private UserData userData = new UserData();
    /** Words the app shows, by key (part1, part2, unit). */
    private Map<String, String> sst_words = new HashMap<>();

    public ShortPlayConfig getShort_play_config() { return short_play_config; }

    public AdCtrlConfig getAd_ctrl_config() { return ad_ctrl_config; }

    public boolean isDialog_bottom_ad_switch() { return dialog_bottom_ad_switch; }

    public int getLogin_page_checkbox_ischeck() { return login_page_checkbox_ischeck; }

    public int getLevel_switch() { return level_switch; }

    public String getProtocol_url() { return protocol_url; }

    public String getConceal_url() { return conceal_url; }

    public UserData getUserData() { return userData; }

    public Map<String, String> getSst_words() { return sst_words; }

    /** is_member: 0 not a member, 1 a member. */
    public static class ShortPlayConfig {
        private int is_member;

        public int getIs_member() { return is_member; }

        public void setIs_member(int is_member) { this.is_member = is_member; }
    }

    /** ad_count_cp: an interstitial every that many dramas opened (0: none). */
    public static class AdCtrlConfig {
        private int ad_count_cp;

        public int getAd_count_cp() { return ad_count_cp; }
    }

    /** isNew 1 for a new user, who is offered new_user_red. */
    public static class UserData {
        private int isNew;
        private NewUserRed new_user_red = new NewUserRed();

        public int getIsNew() { return isNew; }

        public NewUserRed getNew_user_red() { return new_user_red; }
    }

    public static class NewUserRed {
        private float money;

        public float getMoney() { return money; }
    }
}
