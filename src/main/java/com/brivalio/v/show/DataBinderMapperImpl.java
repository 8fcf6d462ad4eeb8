/*
 * Creates data binding objects for this module's layouts and answers the name lookups the data
 * binding runtime asks of a module. A caller passes an inflated root view with its R.layout id.
 * The id is turned into a small local index, the view's tag string is checked against the one
 * expected for that layout, and the matching binding class is built. Three static tables do the
 * work: INTERNAL_LAYOUT_ID_LOOKUP maps resource id to local index, InnerLayoutIdLookup maps tag
 * string back to resource id, and InnerBrLookup maps a binding-variable index to its name. Each
 * table is filled once in a static initializer and only read after that.
 */
package com.brivalio.v.show;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.databinding.ActivityLoginBindingImpl;
import com.brivalio.v.show.databinding.AddMoneyAnimBindingImpl;
import com.brivalio.v.show.databinding.ChatLeftAdViewBindingImpl;
import com.brivalio.v.show.databinding.DialogDramaCircleRedBindingImpl;
import com.brivalio.v.show.databinding.DialogDramaUnlockIaaBindingImpl;
import com.brivalio.v.show.databinding.DialogEnvelopeRewardResultBindingImpl;
import com.brivalio.v.show.databinding.DialogEnvelopeWithdrawFailBindingImpl;
import com.brivalio.v.show.databinding.DialogExpBindingImpl;
import com.brivalio.v.show.databinding.DialogLevelExpBindingImpl;
import com.brivalio.v.show.databinding.DialogLevelExpProgressBindingImpl;
import com.brivalio.v.show.databinding.DialogLevelHintBindingImpl;
import com.brivalio.v.show.databinding.DialogLevelUpBindingImpl;
import com.brivalio.v.show.databinding.DialogLevelUpgradeAccBindingImpl;
import com.brivalio.v.show.databinding.DialogLevelWxNineLotteryBindingImpl;
import com.brivalio.v.show.databinding.DialogLoginBindingImpl;
import com.brivalio.v.show.databinding.DialogMakePaymentBindingImpl;
import com.brivalio.v.show.databinding.DialogNewDramaUnlockBindingImpl;
import com.brivalio.v.show.databinding.DialogNineLotteryExpBindingImpl;
import com.brivalio.v.show.databinding.DialogNineLotteryResultBindingImpl;
import com.brivalio.v.show.databinding.DialogUnlockSuccessBindingImpl;
import com.brivalio.v.show.databinding.DialogVipPayCancelBindingImpl;
import com.brivalio.v.show.databinding.DialogWithdrawFailBindingImpl;
import com.brivalio.v.show.databinding.DialogWithdrawSuccessBindingImpl;
import com.brivalio.v.show.databinding.DialogWithdrawUnLoginBindingImpl;
import com.brivalio.v.show.databinding.DramaDetailBottomBindingImpl;
import com.brivalio.v.show.databinding.FragmentAboutUsBindingImpl;
import com.brivalio.v.show.databinding.FragmentCsjdramaVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpClassifyDramaListBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaHistoryBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaSearchBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaVideo2BindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaDetailCsjBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaSearchContentBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaSearchEmptyBindingImpl;
import com.brivalio.v.show.databinding.FragmentGoldCoinBindingImpl;
import com.brivalio.v.show.databinding.FragmentMineBindingImpl;
import com.brivalio.v.show.databinding.FragmentNewsTypeListBindingImpl;
import com.brivalio.v.show.databinding.FragmentNineLotteryBindingImpl;
import com.brivalio.v.show.databinding.FragmentOneworldBindingImpl;
import com.brivalio.v.show.databinding.FragmentPermissionSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentRedPaperDialogBindingImpl;
import com.brivalio.v.show.databinding.FragmentSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentSmsVerificationBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestCpBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestIaaBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestIaaV4BindingImpl;
import com.brivalio.v.show.databinding.FragmentToolDrawVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolMainBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolUserBindingImpl;
import com.brivalio.v.show.databinding.FragmentUsercenterBindingImpl;
import com.brivalio.v.show.databinding.FragmentUsersettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentWebMakeMoneyBindingImpl;
import com.brivalio.v.show.databinding.FragmentWithdrawBindingImpl;
import com.brivalio.v.show.databinding.FragmentWithdrawDepositBindingImpl;
import com.brivalio.v.show.databinding.FragmentWithdrawalRecordBindingImpl;
import com.brivalio.v.show.databinding.ItemClassifyDpdramaBindingImpl;
import com.brivalio.v.show.databinding.ItemMineBindingImpl;
import com.brivalio.v.show.databinding.ItemNineLotteryGridBindingImpl;
import com.brivalio.v.show.databinding.ItemWithdrawBindingImpl;
import com.brivalio.v.show.databinding.LayoutCsjdramaHeaderBindingImpl;
import com.brivalio.v.show.databinding.LayoutDramaToastCenterBindingImpl;
import com.brivalio.v.show.databinding.LayoutHomeWithdrawLevelBarBindingImpl;
import com.brivalio.v.show.databinding.LayoutMkggToastCenterBindingImpl;
import com.brivalio.v.show.databinding.MediaLayoutQuizBindingImpl;
import com.brivalio.v.show.databinding.ToastExpRewardBindingImpl;
import com.brivalio.v.show.databinding.ViewKsDramaBannerBindingImpl;
import com.brivalio.v.show.databinding.ViewRedpaperOrExpAnimContinerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance behaves the same and any number can be
 * created. Every method only reads the static tables below. A layout this mapper does not know
 * gives null from getDataBinder and 0 from getLayoutId. collectDependencies names the other
 * mappers a caller can ask instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 70 with no gaps, in alphabetical order of the layout names. None
   * of them is 0, because SparseIntArray.get returns 0 for a key that was never put, and
   * getDataBinder reads 0 as "not a layout of this module". A new layout must take a positive
   * number that no other constant uses.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ADDMONEYANIM = 2;

  private static final int LAYOUT_CHATLEFTADVIEW = 3;

  private static final int LAYOUT_DIALOGDRAMACIRCLERED = 4;

  private static final int LAYOUT_DIALOGDRAMAUNLOCKIAA = 5;

  private static final int LAYOUT_DIALOGENVELOPEREWARDRESULT = 6;

  private static final int LAYOUT_DIALOGENVELOPEWITHDRAWFAIL = 7;

  /**
   * Used below as a worked example: R.layout.dialog_exp maps to 8, and case 8 expects the tag
   * "layout/dialog_exp_0" and builds DialogExpBindingImpl.
   */
  private static final int LAYOUT_DIALOGEXP = 8;

  private static final int LAYOUT_DIALOGLEVELEXP = 9;

  private static final int LAYOUT_DIALOGLEVELEXPPROGRESS = 10;

  private static final int LAYOUT_DIALOGLEVELHINT = 11;

  private static final int LAYOUT_DIALOGLEVELUP = 12;

  private static final int LAYOUT_DIALOGLEVELUPGRADEACC = 13;

  private static final int LAYOUT_DIALOGLEVELWXNINELOTTERY = 14;

  private static final int LAYOUT_DIALOGLOGIN = 15;

  private static final int LAYOUT_DIALOGMAKEPAYMENT = 16;

  private static final int LAYOUT_DIALOGNEWDRAMAUNLOCK = 17;

  private static final int LAYOUT_DIALOGNINELOTTERYEXP = 18;

  private static final int LAYOUT_DIALOGNINELOTTERYRESULT = 19;

  private static final int LAYOUT_DIALOGUNLOCKSUCCESS = 20;

  private static final int LAYOUT_DIALOGVIPPAYCANCEL = 21;

  private static final int LAYOUT_DIALOGWITHDRAWFAIL = 22;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 23;

  private static final int LAYOUT_DIALOGWITHDRAWUNLOGIN = 24;

  private static final int LAYOUT_DRAMADETAILBOTTOM = 25;

  private static final int LAYOUT_FRAGMENTABOUTUS = 26;

  private static final int LAYOUT_FRAGMENTCSJDRAMAVIDEO = 27;

  private static final int LAYOUT_FRAGMENTDPCLASSIFYDRAMALIST = 28;

  private static final int LAYOUT_FRAGMENTDPDRAMAHISTORY = 29;

  private static final int LAYOUT_FRAGMENTDPDRAMASEARCH = 30;

  private static final int LAYOUT_FRAGMENTDPDRAMAVIDEO = 31;

  /**
   * The constant names are the layout names upper-cased with the underscores removed, and digits
   * stay in place. fragment_dpdrama_video2 therefore becomes LAYOUT_FRAGMENTDPDRAMAVIDEO2 with the
   * next index after fragment_dpdrama_video.
   */
  private static final int LAYOUT_FRAGMENTDPDRAMAVIDEO2 = 32;

  private static final int LAYOUT_FRAGMENTDRAMADETAILCSJ = 33;

  private static final int LAYOUT_FRAGMENTDRAMASEARCHCONTENT = 34;

  private static final int LAYOUT_FRAGMENTDRAMASEARCHEMPTY = 35;

  private static final int LAYOUT_FRAGMENTGOLDCOIN = 36;

  private static final int LAYOUT_FRAGMENTMINE = 37;

  private static final int LAYOUT_FRAGMENTNEWSTYPELIST = 38;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 39;

  private static final int LAYOUT_FRAGMENTONEWORLD = 40;

  private static final int LAYOUT_FRAGMENTPERMISSIONSETTING = 41;

  private static final int LAYOUT_FRAGMENTREDPAPERDIALOG = 42;

  private static final int LAYOUT_FRAGMENTSETTING = 43;

  private static final int LAYOUT_FRAGMENTSMSVERIFICATION = 44;

  private static final int LAYOUT_FRAGMENTTEST = 45;

  private static final int LAYOUT_FRAGMENTTESTCP = 46;

  private static final int LAYOUT_FRAGMENTTESTIAA = 47;

  /**
   * The v4 in the layout name stays in the constant name. This keeps it distinct from
   * LAYOUT_FRAGMENTTESTIAA at 47, whose layout name is a prefix of this one.
   */
  private static final int LAYOUT_FRAGMENTTESTIAAV4 = 48;

  private static final int LAYOUT_FRAGMENTTOOLDRAWVIDEO = 49;

  private static final int LAYOUT_FRAGMENTTOOLMAIN = 50;

  private static final int LAYOUT_FRAGMENTTOOLSETTING = 51;

  private static final int LAYOUT_FRAGMENTTOOLUSER = 52;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 53;

  private static final int LAYOUT_FRAGMENTUSERSETTING = 54;

  private static final int LAYOUT_FRAGMENTWEBMAKEMONEY = 55;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 56;

  /**
   * fragment_withdraw, fragment_withdraw_deposit and fragment_withdrawal_record hold three
   * separate indices, 56, 57 and 58. They share a prefix but no entry in any table.
   */
  private static final int LAYOUT_FRAGMENTWITHDRAWDEPOSIT = 57;

  private static final int LAYOUT_FRAGMENTWITHDRAWALRECORD = 58;

  private static final int LAYOUT_ITEMCLASSIFYDPDRAMA = 59;

  private static final int LAYOUT_ITEMMINE = 60;

  private static final int LAYOUT_ITEMNINELOTTERYGRID = 61;

  private static final int LAYOUT_ITEMWITHDRAW = 62;

  private static final int LAYOUT_LAYOUTCSJDRAMAHEADER = 63;

  private static final int LAYOUT_LAYOUTDRAMATOASTCENTER = 64;

  private static final int LAYOUT_LAYOUTHOMEWITHDRAWLEVELBAR = 65;

  private static final int LAYOUT_LAYOUTMKGGTOASTCENTER = 66;

  private static final int LAYOUT_MEDIALAYOUTQUIZ = 67;

  private static final int LAYOUT_TOASTEXPREWARD = 68;

  private static final int LAYOUT_VIEWKSDRAMABANNER = 69;

  /**
   * The highest index, 70, equals the number of layouts. It also equals the sizes passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, so all three must change together
   * when a layout is added or removed.
   */
  private static final int LAYOUT_VIEWREDPAPEROREXPANIMCONTINER = 70;

  /**
   * Maps each R.layout value to its local index, and both getDataBinder overloads read it. It is
   * sized for the 70 entries put in the static block below, so filling it should not need to grow
   * its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Each put pairs one resource id with one local index, and each index from 1 to 70 appears
    // exactly once. The switch in getDataBinder therefore has exactly one case for every stored
    // value. If a put is left out for a layout, getDataBinder returns null for that layout even
    // when its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_money_anim, LAYOUT_ADDMONEYANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_left_ad_view, LAYOUT_CHATLEFTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drama_circle_red, LAYOUT_DIALOGDRAMACIRCLERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drama_unlock_iaa, LAYOUT_DIALOGDRAMAUNLOCKIAA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_envelope_reward_result, LAYOUT_DIALOGENVELOPEREWARDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_envelope_withdraw_fail, LAYOUT_DIALOGENVELOPEWITHDRAWFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exp, LAYOUT_DIALOGEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_exp, LAYOUT_DIALOGLEVELEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_exp_progress, LAYOUT_DIALOGLEVELEXPPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_hint, LAYOUT_DIALOGLEVELHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_up, LAYOUT_DIALOGLEVELUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_upgrade_acc, LAYOUT_DIALOGLEVELUPGRADEACC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_wx_nine_lottery, LAYOUT_DIALOGLEVELWXNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_payment, LAYOUT_DIALOGMAKEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_drama_unlock, LAYOUT_DIALOGNEWDRAMAUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_exp, LAYOUT_DIALOGNINELOTTERYEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_result, LAYOUT_DIALOGNINELOTTERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_success, LAYOUT_DIALOGUNLOCKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_pay_cancel, LAYOUT_DIALOGVIPPAYCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_fail, LAYOUT_DIALOGWITHDRAWFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_un_login, LAYOUT_DIALOGWITHDRAWUNLOGIN);
    // drama_detail_bottom sorts between the dialog_ names and the fragment_ names, which is why
    // its index, 25, sits where it does. The order of these puts does not affect lookups. It only
    // mirrors the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drama_detail_bottom, LAYOUT_DRAMADETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_csjdrama_video, LAYOUT_FRAGMENTCSJDRAMAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dp_classify_drama_list, LAYOUT_FRAGMENTDPCLASSIFYDRAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_history, LAYOUT_FRAGMENTDPDRAMAHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_search, LAYOUT_FRAGMENTDPDRAMASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_video, LAYOUT_FRAGMENTDPDRAMAVIDEO);
    // The video and video2 layouts are separate resources with separate indices. Swapping the two
    // constants here would send each view to the other's case, where the tag check would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_video2, LAYOUT_FRAGMENTDPDRAMAVIDEO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_detail_csj, LAYOUT_FRAGMENTDRAMADETAILCSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_search_content, LAYOUT_FRAGMENTDRAMASEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_search_empty, LAYOUT_FRAGMENTDRAMASEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_coin, LAYOUT_FRAGMENTGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_type_list, LAYOUT_FRAGMENTNEWSTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oneworld, LAYOUT_FRAGMENTONEWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_setting, LAYOUT_FRAGMENTPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_paper_dialog, LAYOUT_FRAGMENTREDPAPERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_verification, LAYOUT_FRAGMENTSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_cp, LAYOUT_FRAGMENTTESTCP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_iaa, LAYOUT_FRAGMENTTESTIAA);
    // The same holds for fragment_test_iaa and fragment_test_iaa_v4. A wrong pairing here is only
    // caught at runtime by the tag comparison, not when the class loads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_iaa_v4, LAYOUT_FRAGMENTTESTIAAV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_draw_video, LAYOUT_FRAGMENTTOOLDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_main, LAYOUT_FRAGMENTTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_setting, LAYOUT_FRAGMENTTOOLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_user, LAYOUT_FRAGMENTTOOLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usercenter, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usersetting, LAYOUT_FRAGMENTUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_make_money, LAYOUT_FRAGMENTWEBMAKEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_deposit, LAYOUT_FRAGMENTWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_record, LAYOUT_FRAGMENTWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_dpdrama, LAYOUT_ITEMCLASSIFYDPDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nine_lottery_grid, LAYOUT_ITEMNINELOTTERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw, LAYOUT_ITEMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_csjdrama_header, LAYOUT_LAYOUTCSJDRAMAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drama_toast_center, LAYOUT_LAYOUTDRAMATOASTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_withdraw_level_bar, LAYOUT_LAYOUTHOMEWITHDRAWLEVELBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mkgg_toast_center, LAYOUT_LAYOUTMKGGTOASTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_layout_quiz, LAYOUT_MEDIALAYOUTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_exp_reward, LAYOUT_TOASTEXPREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ks_drama_banner, LAYOUT_VIEWKSDRAMABANNER);
    // The last put fills index 70, which completes the 1 to 70 range that the switch covers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_redpaper_or_exp_anim_continer, LAYOUT_VIEWREDPAPEROREXPANIMCONTINER);
  }

  /**
   * Builds the binding for one inflated root view. A known resource id with the matching tag gives
   * a new binding object. An unknown resource id gives null. A known id with a missing tag throws
   * RuntimeException, and a known id with a wrong tag throws IllegalArgumentException. The
   * component argument is passed unchanged to the binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id outside this module, get returns its default of 0, so control skips the
    // block and reaches return null. Worked example: R.layout.dialog_exp gives 8, and
    // R.layout.fragment_mine gives 37.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids that this mapper owns reach the tag check. An untagged view from another module is
    // therefore not rejected here, and its own mapper can still handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails at once with RuntimeException, before any case runs. Every case compares
      // the tag against a string, and without this check a null tag would instead show up as the
      // IllegalArgumentException of whichever case matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. The tag must equal "layout/<layout name>_0" exactly, or an
      // IllegalArgumentException names the layout and the tag it received. Each case body ends in
      // either return or throw, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Calling equals on the string literal, not on the tag, means a tag that is not a String
          // (an Integer, for example) fails the match and goes to the throw. No ClassCastException
          // is raised.
          if ("layout/activity_login_0".equals(tag)) {
            // A new binding is built on every call, and the mapper keeps no reference to it. Two
            // calls with the same view give two distinct binding objects.
            return new ActivityLoginBindingImpl(component, view);
          }
          // The message concatenates the tag, so its toString appears in it. For example, a view
          // tagged "layout/activity_login_1" gives "The tag for activity_login is invalid.
          // Received: layout/activity_login_1".
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDMONEYANIM: {
          if ("layout/add_money_anim_0".equals(tag)) {
            return new AddMoneyAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_money_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLEFTADVIEW: {
          // The check is an exact string match. A tag such as "layout/chat_left_ad_view_0 " with a
          // trailing space, or any other suffix, is rejected, not trimmed or matched by prefix.
          if ("layout/chat_left_ad_view_0".equals(tag)) {
            return new ChatLeftAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_left_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAMACIRCLERED: {
          if ("layout/dialog_drama_circle_red_0".equals(tag)) {
            return new DialogDramaCircleRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drama_circle_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAMAUNLOCKIAA: {
          if ("layout/dialog_drama_unlock_iaa_0".equals(tag)) {
            return new DialogDramaUnlockIaaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drama_unlock_iaa is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENVELOPEREWARDRESULT: {
          if ("layout/dialog_envelope_reward_result_0".equals(tag)) {
            return new DialogEnvelopeRewardResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_envelope_reward_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENVELOPEWITHDRAWFAIL: {
          if ("layout/dialog_envelope_withdraw_fail_0".equals(tag)) {
            return new DialogEnvelopeWithdrawFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_envelope_withdraw_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXP: {
          // Worked example: getDataBinder(component, view, R.layout.dialog_exp) looks up 8,
          // arrives here, and returns a DialogExpBindingImpl if view.getTag() equals
          // "layout/dialog_exp_0". With the tag "layout/dialog_level_exp_0" it throws, even though
          // that tag is valid for case 9.
          if ("layout/dialog_exp_0".equals(tag)) {
            return new DialogExpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEVELEXP: {
          if ("layout/dialog_level_exp_0".equals(tag)) {
            return new DialogLevelExpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level_exp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEVELEXPPROGRESS: {
          if ("layout/dialog_level_exp_progress_0".equals(tag)) {
            return new DialogLevelExpProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level_exp_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEVELHINT: {
          if ("layout/dialog_level_hint_0".equals(tag)) {
            return new DialogLevelHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEVELUP: {
          if ("layout/dialog_level_up_0".equals(tag)) {
            return new DialogLevelUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEVELUPGRADEACC: {
          if ("layout/dialog_level_upgrade_acc_0".equals(tag)) {
            return new DialogLevelUpgradeAccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level_upgrade_acc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEVELWXNINELOTTERY: {
          if ("layout/dialog_level_wx_nine_lottery_0".equals(tag)) {
            return new DialogLevelWxNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level_wx_nine_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          // dialog_login and activity_login are separate layouts with separate tags. A view
          // inflated from one and passed with the other's resource id fails this comparison and
          // throws. It never silently binds to the wrong class.
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEPAYMENT: {
          if ("layout/dialog_make_payment_0".equals(tag)) {
            return new DialogMakePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWDRAMAUNLOCK: {
          if ("layout/dialog_new_drama_unlock_0".equals(tag)) {
            return new DialogNewDramaUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_drama_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYEXP: {
          if ("layout/dialog_nine_lottery_exp_0".equals(tag)) {
            return new DialogNineLotteryExpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_exp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYRESULT: {
          if ("layout/dialog_nine_lottery_result_0".equals(tag)) {
            return new DialogNineLotteryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKSUCCESS: {
          if ("layout/dialog_unlock_success_0".equals(tag)) {
            return new DialogUnlockSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPPAYCANCEL: {
          if ("layout/dialog_vip_pay_cancel_0".equals(tag)) {
            return new DialogVipPayCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_pay_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWFAIL: {
          if ("layout/dialog_withdraw_fail_0".equals(tag)) {
            return new DialogWithdrawFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWUNLOGIN: {
          if ("layout/dialog_withdraw_un_login_0".equals(tag)) {
            return new DialogWithdrawUnLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_un_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAMADETAILBOTTOM: {
          if ("layout/drama_detail_bottom_0".equals(tag)) {
            return new DramaDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drama_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          // The local index only picks the case. The tag must also agree, so the resource id and
          // the root view have to come from the same layout for a binding to be returned.
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCSJDRAMAVIDEO: {
          if ("layout/fragment_csjdrama_video_0".equals(tag)) {
            return new FragmentCsjdramaVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_csjdrama_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPCLASSIFYDRAMALIST: {
          if ("layout/fragment_dp_classify_drama_list_0".equals(tag)) {
            return new FragmentDpClassifyDramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dp_classify_drama_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAHISTORY: {
          if ("layout/fragment_dpdrama_history_0".equals(tag)) {
            return new FragmentDpdramaHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMASEARCH: {
          if ("layout/fragment_dpdrama_search_0".equals(tag)) {
            return new FragmentDpdramaSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAVIDEO: {
          if ("layout/fragment_dpdrama_video_0".equals(tag)) {
            return new FragmentDpdramaVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAVIDEO2: {
          // The digit in the layout name stays in the tag before the _0 suffix, so the expected
          // tag is "layout/fragment_dpdrama_video2_0". A view tagged
          // "layout/fragment_dpdrama_video_0" is rejected here, although case 31 would accept it.
          if ("layout/fragment_dpdrama_video2_0".equals(tag)) {
            return new FragmentDpdramaVideo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_video2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMADETAILCSJ: {
          if ("layout/fragment_drama_detail_csj_0".equals(tag)) {
            return new FragmentDramaDetailCsjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_detail_csj is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMASEARCHCONTENT: {
          if ("layout/fragment_drama_search_content_0".equals(tag)) {
            return new FragmentDramaSearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMASEARCHEMPTY: {
          if ("layout/fragment_drama_search_empty_0".equals(tag)) {
            return new FragmentDramaSearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_search_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDCOIN: {
          if ("layout/fragment_gold_coin_0".equals(tag)) {
            return new FragmentGoldCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTYPELIST: {
          if ("layout/fragment_news_type_list_0".equals(tag)) {
            return new FragmentNewsTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONEWORLD: {
          if ("layout/fragment_oneworld_0".equals(tag)) {
            return new FragmentOneworldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oneworld is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONSETTING: {
          if ("layout/fragment_permission_setting_0".equals(tag)) {
            return new FragmentPermissionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPAPERDIALOG: {
          if ("layout/fragment_red_paper_dialog_0".equals(tag)) {
            return new FragmentRedPaperDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_paper_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSVERIFICATION: {
          if ("layout/fragment_sms_verification_0".equals(tag)) {
            return new FragmentSmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          // Because equals is used and not startsWith, "layout/fragment_test_cp_0" or
          // "layout/fragment_test_iaa_0" do not match here. Each of those passes only in its own
          // case, at 46 and 47.
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTCP: {
          if ("layout/fragment_test_cp_0".equals(tag)) {
            return new FragmentTestCpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_cp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTIAA: {
          if ("layout/fragment_test_iaa_0".equals(tag)) {
            return new FragmentTestIaaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_iaa is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTIAAV4: {
          // Same exact-match rule: only "layout/fragment_test_iaa_v4_0" passes. The shorter
          // "layout/fragment_test_iaa_0" belongs to case 47 alone.
          if ("layout/fragment_test_iaa_v4_0".equals(tag)) {
            return new FragmentTestIaaV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_iaa_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLDRAWVIDEO: {
          if ("layout/fragment_tool_draw_video_0".equals(tag)) {
            return new FragmentToolDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMAIN: {
          if ("layout/fragment_tool_main_0".equals(tag)) {
            return new FragmentToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSETTING: {
          if ("layout/fragment_tool_setting_0".equals(tag)) {
            return new FragmentToolSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSER: {
          if ("layout/fragment_tool_user_0".equals(tag)) {
            return new FragmentToolUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_usercenter_0".equals(tag)) {
            return new FragmentUsercenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTING: {
          if ("layout/fragment_usersetting_0".equals(tag)) {
            return new FragmentUsersettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usersetting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBMAKEMONEY: {
          if ("layout/fragment_web_make_money_0".equals(tag)) {
            return new FragmentWebMakeMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_make_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          // Only "layout/fragment_withdraw_0" matches here. The tags of fragment_withdraw_deposit
          // and fragment_withdrawal_record fail this case and pass only in their own, at 57 and
          // 58.
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWDEPOSIT: {
          if ("layout/fragment_withdraw_deposit_0".equals(tag)) {
            return new FragmentWithdrawDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWALRECORD: {
          if ("layout/fragment_withdrawal_record_0".equals(tag)) {
            return new FragmentWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYDPDRAMA: {
          // Item layouts follow the same rule as screens and dialogs. Every row view handed in
          // must carry its own "layout/item_classify_dpdrama_0" tag, and each call builds a
          // separate binding.
          if ("layout/item_classify_dpdrama_0".equals(tag)) {
            return new ItemClassifyDpdramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_dpdrama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNINELOTTERYGRID: {
          if ("layout/item_nine_lottery_grid_0".equals(tag)) {
            return new ItemNineLotteryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAW: {
          if ("layout/item_withdraw_0".equals(tag)) {
            return new ItemWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCSJDRAMAHEADER: {
          if ("layout/layout_csjdrama_header_0".equals(tag)) {
            return new LayoutCsjdramaHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_csjdrama_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAMATOASTCENTER: {
          if ("layout/layout_drama_toast_center_0".equals(tag)) {
            return new LayoutDramaToastCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drama_toast_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEWITHDRAWLEVELBAR: {
          // The expected tag repeats the full layout name. Renaming the layout resource means
          // changing this literal, the one in the message, the put at 295 and the key at 881
          // together.
          if ("layout/layout_home_withdraw_level_bar_0".equals(tag)) {
            return new LayoutHomeWithdrawLevelBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_withdraw_level_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMKGGTOASTCENTER: {
          if ("layout/layout_mkgg_toast_center_0".equals(tag)) {
            return new LayoutMkggToastCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mkgg_toast_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIALAYOUTQUIZ: {
          if ("layout/media_layout_quiz_0".equals(tag)) {
            return new MediaLayoutQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_layout_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTEXPREWARD: {
          if ("layout/toast_exp_reward_0".equals(tag)) {
            return new ToastExpRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_exp_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKSDRAMABANNER: {
          if ("layout/view_ks_drama_banner_0".equals(tag)) {
            return new ViewKsDramaBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ks_drama_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREDPAPEROREXPANIMCONTINER: {
          // This is the last case, for index 70. Like every other case, it either returns a
          // binding or throws, so no known index reaches the code after the switch.
          if ("layout/view_redpaper_or_exp_anim_continer_0".equals(tag)) {
            return new ViewRedpaperOrExpAnimContinerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_redpaper_or_exp_anim_continer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of
    // the 70 stored indices has a case that returns or throws. The null tells the caller to try
    // another mapper.
    return null;
  }

  /**
   * This overload receives several root views for a single layout id. Only the tag of the first
   * view is read, and it must not be null when the id belongs to this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is touched. This keeps views[0] below
    // from throwing ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, so an id from another module again
    // gives 0 and skips the block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For an id known here, a first view without a tag fails with RuntimeException, exactly as
        // in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. Once the tag check passes, every id, known or not, continues to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. For example, "layout/dialog_exp_0"
   * gives R.layout.dialog_exp. Both a null tag and an unknown tag give 0, so callers must treat 0
   * as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, which matches the result for a tag the map does
    // not hold.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null from HashMap.get. Returning tmpVal directly would auto-unbox that
    // null to int and throw NullPointerException, so the conditional turns it into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its name. For example, 19 gives "vm", 11 gives "item" and
   * 0 gives "_all". An index outside 0 to 20 gets null from SparseArray.get, and that null is
   * returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of ten other modules so a caller can ask them about layouts that this mapper
   * answers with null or 0. Each call builds a new list with new mapper objects. The initial
   * capacity of 10 equals the number of entries added, so the list does not grow while it is
   * filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The androidx base-adapters mapper comes first. The order of this list is only the order in
    // which these objects are added, and nothing in this class depends on it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.gaohua.common_business.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.setting.DataBinderMapperImpl());
    result.add(new com.garrilix.statistics.DataBinderMapperImpl());
    result.add(new com.brivalio.pay.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so by Java's class initialization rules the name table is filled only
   * when convertBrIdToString first reads sKeys. Loading the outer class alone does not fill it.
   */
  private static class InnerBrLookup {
    /**
     * Sized 21 to match the indices 0 to 20 put below. A new binding variable needs the next
     * index, a put, and a larger size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Names are in alphabetical order, with indices assigned in that order starting at 0 for
      // "_all". A plain name and its m-prefixed form, such as controller and mController or
      // seeVideo and mSeeVideo, are separate variables with separate indices.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "ctrl");
      sKeys.put(5, "errorDes");
      // errorDes and errorDescription are two distinct names at 5 and 6, and ctrl and controller
      // are likewise separate at 4 and 3. A lookup returns exactly the string stored for that
      // index.
      sKeys.put(6, "errorDescription");
      sKeys.put(7, "exp");
      sKeys.put(8, "headUrl");
      sKeys.put(9, "isChecked");
      sKeys.put(10, "isTransparent");
      sKeys.put(11, "item");
      sKeys.put(12, "mController");
      sKeys.put(13, "mIsTransparent");
      sKeys.put(14, "mSeeVideo");
      sKeys.put(15, "red");
      sKeys.put(16, "resource");
      sKeys.put(17, "seeVideo");
      sKeys.put(18, "sm");
      sKeys.put(19, "vm");
      sKeys.put(20, "withdrawWay");
    }
  }

  /**
   * A holder filled only when getLayoutId first reads it. Its 70 keys are the exact tag literals
   * that the switch in getDataBinder compares against, and its values are the same R.layout fields
   * used in INTERNAL_LAYOUT_ID_LOOKUP. The two tables must list the same layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * new HashMap(70) rounds its table up to 128 buckets, with a resize threshold of 128 times
     * 0.75, which is 96. The 70 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form the switch expects. A
      // tag that getDataBinder would accept for a layout maps back here to that layout's resource
      // id.
      sKeys.put("layout/activity_login_0", com.brivalio.v.show.R.layout.activity_login);
      sKeys.put("layout/add_money_anim_0", com.brivalio.v.show.R.layout.add_money_anim);
      sKeys.put("layout/chat_left_ad_view_0", com.brivalio.v.show.R.layout.chat_left_ad_view);
      sKeys.put("layout/dialog_drama_circle_red_0", com.brivalio.v.show.R.layout.dialog_drama_circle_red);
      sKeys.put("layout/dialog_drama_unlock_iaa_0", com.brivalio.v.show.R.layout.dialog_drama_unlock_iaa);
      sKeys.put("layout/dialog_envelope_reward_result_0", com.brivalio.v.show.R.layout.dialog_envelope_reward_result);
      sKeys.put("layout/dialog_envelope_withdraw_fail_0", com.brivalio.v.show.R.layout.dialog_envelope_withdraw_fail);
      sKeys.put("layout/dialog_exp_0", com.brivalio.v.show.R.layout.dialog_exp);
      sKeys.put("layout/dialog_level_exp_0", com.brivalio.v.show.R.layout.dialog_level_exp);
      sKeys.put("layout/dialog_level_exp_progress_0", com.brivalio.v.show.R.layout.dialog_level_exp_progress);
      sKeys.put("layout/dialog_level_hint_0", com.brivalio.v.show.R.layout.dialog_level_hint);
      sKeys.put("layout/dialog_level_up_0", com.brivalio.v.show.R.layout.dialog_level_up);
      sKeys.put("layout/dialog_level_upgrade_acc_0", com.brivalio.v.show.R.layout.dialog_level_upgrade_acc);
      sKeys.put("layout/dialog_level_wx_nine_lottery_0", com.brivalio.v.show.R.layout.dialog_level_wx_nine_lottery);
      sKeys.put("layout/dialog_login_0", com.brivalio.v.show.R.layout.dialog_login);
      sKeys.put("layout/dialog_make_payment_0", com.brivalio.v.show.R.layout.dialog_make_payment);
      sKeys.put("layout/dialog_new_drama_unlock_0", com.brivalio.v.show.R.layout.dialog_new_drama_unlock);
      sKeys.put("layout/dialog_nine_lottery_exp_0", com.brivalio.v.show.R.layout.dialog_nine_lottery_exp);
      sKeys.put("layout/dialog_nine_lottery_result_0", com.brivalio.v.show.R.layout.dialog_nine_lottery_result);
      sKeys.put("layout/dialog_unlock_success_0", com.brivalio.v.show.R.layout.dialog_unlock_success);
      sKeys.put("layout/dialog_vip_pay_cancel_0", com.brivalio.v.show.R.layout.dialog_vip_pay_cancel);
      sKeys.put("layout/dialog_withdraw_fail_0", com.brivalio.v.show.R.layout.dialog_withdraw_fail);
      sKeys.put("layout/dialog_withdraw_success_0", com.brivalio.v.show.R.layout.dialog_withdraw_success);
      sKeys.put("layout/dialog_withdraw_un_login_0", com.brivalio.v.show.R.layout.dialog_withdraw_un_login);
      sKeys.put("layout/drama_detail_bottom_0", com.brivalio.v.show.R.layout.drama_detail_bottom);
      sKeys.put("layout/fragment_about_us_0", com.brivalio.v.show.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_csjdrama_video_0", com.brivalio.v.show.R.layout.fragment_csjdrama_video);
      sKeys.put("layout/fragment_dp_classify_drama_list_0", com.brivalio.v.show.R.layout.fragment_dp_classify_drama_list);
      sKeys.put("layout/fragment_dpdrama_history_0", com.brivalio.v.show.R.layout.fragment_dpdrama_history);
      sKeys.put("layout/fragment_dpdrama_search_0", com.brivalio.v.show.R.layout.fragment_dpdrama_search);
      sKeys.put("layout/fragment_dpdrama_video_0", com.brivalio.v.show.R.layout.fragment_dpdrama_video);
      // The video2 tag maps to R.layout.fragment_dpdrama_video2, not to the plain video layout,
      // which has its own key on the line before.
      sKeys.put("layout/fragment_dpdrama_video2_0", com.brivalio.v.show.R.layout.fragment_dpdrama_video2);
      sKeys.put("layout/fragment_drama_detail_csj_0", com.brivalio.v.show.R.layout.fragment_drama_detail_csj);
      sKeys.put("layout/fragment_drama_search_content_0", com.brivalio.v.show.R.layout.fragment_drama_search_content);
      sKeys.put("layout/fragment_drama_search_empty_0", com.brivalio.v.show.R.layout.fragment_drama_search_empty);
      sKeys.put("layout/fragment_gold_coin_0", com.brivalio.v.show.R.layout.fragment_gold_coin);
      sKeys.put("layout/fragment_mine_0", com.brivalio.v.show.R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_type_list_0", com.brivalio.v.show.R.layout.fragment_news_type_list);
      sKeys.put("layout/fragment_nine_lottery_0", com.brivalio.v.show.R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_oneworld_0", com.brivalio.v.show.R.layout.fragment_oneworld);
      sKeys.put("layout/fragment_permission_setting_0", com.brivalio.v.show.R.layout.fragment_permission_setting);
      sKeys.put("layout/fragment_red_paper_dialog_0", com.brivalio.v.show.R.layout.fragment_red_paper_dialog);
      sKeys.put("layout/fragment_setting_0", com.brivalio.v.show.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sms_verification_0", com.brivalio.v.show.R.layout.fragment_sms_verification);
      sKeys.put("layout/fragment_test_0", com.brivalio.v.show.R.layout.fragment_test);
      sKeys.put("layout/fragment_test_cp_0", com.brivalio.v.show.R.layout.fragment_test_cp);
      sKeys.put("layout/fragment_test_iaa_0", com.brivalio.v.show.R.layout.fragment_test_iaa);
      sKeys.put("layout/fragment_test_iaa_v4_0", com.brivalio.v.show.R.layout.fragment_test_iaa_v4);
      sKeys.put("layout/fragment_tool_draw_video_0", com.brivalio.v.show.R.layout.fragment_tool_draw_video);
      sKeys.put("layout/fragment_tool_main_0", com.brivalio.v.show.R.layout.fragment_tool_main);
      sKeys.put("layout/fragment_tool_setting_0", com.brivalio.v.show.R.layout.fragment_tool_setting);
      sKeys.put("layout/fragment_tool_user_0", com.brivalio.v.show.R.layout.fragment_tool_user);
      sKeys.put("layout/fragment_usercenter_0", com.brivalio.v.show.R.layout.fragment_usercenter);
      sKeys.put("layout/fragment_usersetting_0", com.brivalio.v.show.R.layout.fragment_usersetting);
      sKeys.put("layout/fragment_web_make_money_0", com.brivalio.v.show.R.layout.fragment_web_make_money);
      sKeys.put("layout/fragment_withdraw_0", com.brivalio.v.show.R.layout.fragment_withdraw);
      sKeys.put("layout/fragment_withdraw_deposit_0", com.brivalio.v.show.R.layout.fragment_withdraw_deposit);
      sKeys.put("layout/fragment_withdrawal_record_0", com.brivalio.v.show.R.layout.fragment_withdrawal_record);
      sKeys.put("layout/item_classify_dpdrama_0", com.brivalio.v.show.R.layout.item_classify_dpdrama);
      sKeys.put("layout/item_mine_0", com.brivalio.v.show.R.layout.item_mine);
      sKeys.put("layout/item_nine_lottery_grid_0", com.brivalio.v.show.R.layout.item_nine_lottery_grid);
      sKeys.put("layout/item_withdraw_0", com.brivalio.v.show.R.layout.item_withdraw);
      sKeys.put("layout/layout_csjdrama_header_0", com.brivalio.v.show.R.layout.layout_csjdrama_header);
      sKeys.put("layout/layout_drama_toast_center_0", com.brivalio.v.show.R.layout.layout_drama_toast_center);
      sKeys.put("layout/layout_home_withdraw_level_bar_0", com.brivalio.v.show.R.layout.layout_home_withdraw_level_bar);
      sKeys.put("layout/layout_mkgg_toast_center_0", com.brivalio.v.show.R.layout.layout_mkgg_toast_center);
      sKeys.put("layout/media_layout_quiz_0", com.brivalio.v.show.R.layout.media_layout_quiz);
      sKeys.put("layout/toast_exp_reward_0", com.brivalio.v.show.R.layout.toast_exp_reward);
      sKeys.put("layout/view_ks_drama_banner_0", com.brivalio.v.show.R.layout.view_ks_drama_banner);
      // The last of the 70 entries. With this put the map holds one key for each local index from
      // 1 to 70.
      sKeys.put("layout/view_redpaper_or_exp_anim_continer_0", com.brivalio.v.show.R.layout.view_redpaper_or_exp_anim_continer);
    }
  }
}
