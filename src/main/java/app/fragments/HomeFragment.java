/*
 * Builds the home dashboard screen. onCreateView binds the views and reads cached account data
 * from the "Mypreference" shared preferences. It paints balances, news and a banner carousel from
 * that cache, then wires every service tile to its activity. onResume calls fetchBalance on each
 * resume; on "Success" it rewrites the cache and repaints the same views, and it can open the
 * unpaid-ID dialog, whose pay button leads through payUnpaidId to the confetti dialog. Ads and
 * product categories load through fetchProducts the first time the ad section scrolls into view,
 * gated by Dashboard.productsRequested. State is shared through static fields here, on both nested
 * dialogs and on Dashboard, so the dialogs must be constructed before their static views are
 * touched.
 */
package app.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.mobipaisa.Activity.Addmoney;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Dynamic_operator;
import com.app.mobipaisa.Activity.Google_play;
import com.app.mobipaisa.Activity.MAtm.Activity_mATM;
import com.app.mobipaisa.Activity.Mobile_Recharge;
import com.app.mobipaisa.Activity.Notification;
import com.app.mobipaisa.Activity.Pan_card;
import com.app.mobipaisa.Activity.Payout;
import com.app.mobipaisa.Activity.QRCode;
import com.app.mobipaisa.Activity.Remitter_number;
import com.app.mobipaisa.Activity.activity_aeps;
import com.app.mobipaisa.Activity.operator;
import com.app.mobipaisa.Classes.ViewPagerCustomDuration;
import com.app.mobipaisa.Dto.Request.getbal_dto;
import com.app.mobipaisa.Dto.Request.payForId_dto;
import com.app.mobipaisa.Dto.Request.product_req_dto;
import com.app.mobipaisa.Dto.Response.getbalres_dto;
import com.app.mobipaisa.Dto.Response.payForIdres_dto;
import com.app.mobipaisa.Dto.Response.productlist_res;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.spiddekauga.android.ui.showcase.MaterialShowcaseView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.adapter.ProductCategoryAdapter;
import app.api.ApiService;
import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import org.json.JSONArray;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AdAdapter;
import utils.BannerAdapter;
import utils.DepthPageTransformer;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.PrefKeys;
import utils.SnackbarUtil;

public class HomeFragment extends Fragment {
    /**
     * Public and static, so any class can reach the view bound by the most recent onCreateView;
     * each new view creation reassigns it.
     */
    public static View shadowView;
    /**
     * Null until the first onCreateView assigns it; the network callbacks and the bell handler all
     * write through this same instance.
     */
    public static SharedPreferences prefs;
    /**
     * Only read in this class. While it is TRUE, every recharge and bill-payment tile ignores
     * taps; the AePS, payout, scan, money, bell and promo tiles are not gated by it.
     */
    public static Boolean clickLocked = Boolean.FALSE;
    WormDotsIndicator dotsIndicator;
    LinearLayout seeAllLayout;
    LinearLayout seeLessLayout;
    LinearLayout microAtmLayout;
    LinearLayout aepsLayout;
    LinearLayout payoutLayout;
    LinearLayout googlePlayLayout;
    LinearLayout prepaidLayout;
    LinearLayout cardThreeLayout;
    LinearLayout cardFourLayout;
    RelativeLayout exploreLayout;
    LinearLayout moneyLayout;
    RelativeLayout notificationBadge;
    TextView newsText;
    LinearLayout balanceLayout;
    LinearLayout postpaidLayout;
    LinearLayout dthServiceLayout;
    LinearLayout panLayout;
    LinearLayout dthConnLayout;
    TextView aepsBalanceText;
    RelativeLayout scanLayout;
    TextView amountOneText;
    TextView amountTwoText;
    TextView amountThreeText;
    RelativeLayout bellLayout;
    NestedScrollView scrollView;
    RelativeLayout cardLayout;
    RelativeLayout transactionLayout;
    RelativeLayout promoOneLayout;
    RelativeLayout promoTwoLayout;
    RelativeLayout promoThreeLayout;
    RelativeLayout promoFourLayout;
    RelativeLayout rlLayout;
    RelativeLayout rlllLayout;
    RecyclerView categoryList;

    LinearLayout insuranceLayout;
    LinearLayout gasLayout;
    LinearLayout electricityLayout;
    LinearLayout loanLayout;
    LinearLayout landlineLayout;
    LinearLayout dthLayout;
    LinearLayout fastagLayout;
    LinearLayout hotelLayout;
    /**
     * Tracks the balance-card overlay. The balance tap sets it to true right after the reveal
     * starts, and only the end of hideCircularReveal's animation sets it back to false.
     */
    Boolean isOverlayOpen = false;
    ViewPagerCustomDuration customPager;
    ViewPager adPager;
    RelativeLayout adLayout;
    View rootView;
    LoadingDialog loadingDialog;
    TextView amountRangeText;
    TextView balanceText;
    ProgressBar loader;
    ImageView walletIcon;
    LinearLayoutManager layoutManager;
    String userName;
    /**
     * These strings are read from prefs once in onCreateView and are not refreshed by
     * fetchBalance, so user name and news keep their creation-time values until the view is
     * rebuilt.
     */
    String currentBalance;
    String aepsBalance;
    String userType;
    String authKey;
    String userId;
    String tokenNumber;
    String parentId;
    String news;
    /**
     * Cached unread count. The badge is shown only when it is above zero, and the bell tap resets
     * it to 0 both here and in prefs.
     */
    int notificationCount;
    Dashboard dashboard;
    BannerAdapter bannerAdapter;
    AdAdapter adAdapter;
    UnpaidIdDialog unpaidDialog;
    CongratulationDialog congratulationDialog;
    Handler handler;
    /**
     * Created in onCreateView to drive AutoScrollTask and cancelled in onDestroyView, so each view
     * instance has its own timer.
     */
    Timer swipeTimer;
    /**
     * Filled from the "banner_list" JSON by both onCreateView and fetchBalance; each fill clears
     * the list first, so banners are replaced, not appended.
     */
    ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
    /**
     * Rebuilt from the ad list in the product response; it is cleared first, so a repeated fetch
     * does not duplicate pages.
     */
    ArrayList<HashMap<String, String>> adList = new ArrayList<>();
    /**
     * Holds the last product response body; the category adapter receives this whole object, not
     * just the category list.
     */
    productlist_res productResponse;

    /**
     * Reveals the card from its top-right corner: the centre is (view.getRight(), 0), the start
     * radius is 300 px and the end radius is 1.1 times the longer side. For a 1080 x 600 view, the
     * circle grows from 300 to 1188 px over 400 ms.
     */
    @SuppressLint("ResourceAsColor")
    private void showCircularReveal(View view) {
        Animator animator = null;
        float endRadius = Math.max(view.getWidth(), view.getHeight());
        // getRight is in parent coordinates, so it equals the view's own right edge only when the
        // view sits at the parent's left.
        int cx = view.getRight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, 0, 300, endRadius * 1.1f);
        }
        animator.setDuration(400);
        // Both the card and its backdrop are made visible before start(), because a reveal on a
        // hidden view draws nothing.
        view.setVisibility(View.VISIBLE);
        transactionLayout.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * Puts the server message into the dialog and shows it, then starts confetti once the
     * KonfettiView has been laid out. Particle emission is tied to layout because the emitter's x
     * range depends on the view's width, which is 0 before layout.
     */
    private void showCongratulation(String message) {
        // messageText is a static set by the CongratulationDialog constructor, so
        // congratulationDialog must already exist (it is built in onCreateView).
        CongratulationDialog.messageText.setText(message);
        congratulationDialog.show();
        CongratulationDialog.konfettiView.setVisibility(View.VISIBLE);
        CongratulationDialog.konfettiView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (CongratulationDialog.konfettiView.getVisibility() == View.VISIBLE) {
                    // Confetti burst emitted along the top edge of the view
                    CongratulationDialog.konfettiView.build().addColors(
                                    getResources().getColor(R.color.yellow2),
                                    getResources().getColor(R.color.pink),
                                    getResources().getColor(R.color.dgreen2),
                                    getResources().getColor(R.color.blue22),
                                    getResources().getColor(R.color.orange))
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, CongratulationDialog.starParticle, CongratulationDialog.triangleParticle, CongratulationDialog.confettiParticle)
                            .addSizes(new Size(12, 5f))
                            .setPosition(0f, CongratulationDialog.konfettiView.getWidth() + 50f, -50f, -50f)
                            .streamFor(120, 4000L);

                }
            }
        });
        // Konfetti reports here each time a particle system finishes.
        CongratulationDialog.konfettiView.setOnParticleSystemUpdateListener(new OnParticleSystemUpdateListener() {
            @Override
            public void onParticleSystemEnded(KonfettiView konfettiView, ParticleSystem particleSystem, int systemCount) {
                // A count of 0 means no system is still running. The dialog therefore closes on
                // its own about six seconds after the start (4000 ms of emission plus up to 2000
                // ms of particle life).
                if (systemCount == 0) {
                    congratulationDialog.dismiss();
                }
            }

            @Override
            public void onParticleSystemStarted(KonfettiView konfettiView, ParticleSystem particleSystem, int systemCount) {

            }
        });
    }

    /**
     * Posts the product-list request asynchronously with the cached auth key in an
     * "Authentication" header and the user id and token in the body. Retrofit delivers the
     * callbacks on the main thread, so they update views directly. Success fills the ad pager and
     * the category list. "Fail", a null body or a network failure resets
     * Dashboard.productsRequested to "" so the next qualifying scroll tries again.
     */
    private void fetchProducts() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        product_req_dto.MOBILEAPPLICATION dto = new product_req_dto.MOBILEAPPLICATION(userId, tokenNumber);
        product_req_dto productDto = new product_req_dto(dto);
        Call<productlist_res> call = service.getProductList(headerMap, productDto);
        call.enqueue(new Callback<productlist_res>() {
            @Override
            public void onResponse(Call<productlist_res> call, Response<productlist_res> response) {
                productResponse = response.body();
                // A null body, such as from a non-2xx reply, is routed to onFailure with a null
                // throwable so it gets the same reset.
                if (productResponse == null) {
                    onFailure(call, null);
                    return;
                }
                // The status is compared exactly. A value other than "Success" or "Fail" takes
                // neither branch, so the shimmer keeps running and the flag stays "yes".
                if (productResponse.getMobileApplication().getResponse().equals("Success")) {
                    if (adList != null) {
                        adList.clear();
                    }
                    // Each ad becomes a map with the keys imgUrl, webUrl, title and desc, in
                    // response order; that map list is what AdAdapter receives.
                    for (int i = 0; i < productResponse.getMobileApplication().getAddList().size(); i++) {
                        HashMap<String, String> itemMap = new HashMap<>();
                        itemMap.put("imgUrl", productResponse.getMobileApplication().getAddList().get(i).getImageUrl());
                        itemMap.put("webUrl", productResponse.getMobileApplication().getAddList().get(i).getWebUrl());
                        itemMap.put("title", productResponse.getMobileApplication().getAddList().get(i).getTitle());
                        itemMap.put("desc", productResponse.getMobileApplication().getAddList().get(i).getDescription());
                        adList.add(itemMap);
                    }
                    if (adList.size() > 0) {
                        // Any exception while building or attaching the adapter is swallowed, and
                        // the pager then keeps its previous visibility.
                        try {
                            adAdapter = new AdAdapter(getContext(), adList);
                            adPager.setAdapter(adAdapter);
                            // With two or more ads, 10 px of left and 60 px of right padding leave
                            // a strip of the next page visible; a single ad gets no padding.
                            if (adList.size() > 1) {
                                adPager.setPadding(10, 0, 60, 0);
                            }
                            adPager.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }

                    } else {
                        // The shimmer is stopped here only when the ad list is empty; when ads
                        // exist, this method leaves the shimmer as it is.
                        Dashboard.shimmerLayout.stopShimmer();
                        Dashboard.shimmerLayout.setVisibility(View.GONE);
                    }
                    if (productResponse.getMobileApplication().getCategoryList().size() > 0) {
                        // The adapter receives the whole response object rather than just the
                        // category list.
                        ProductCategoryAdapter categoryAdapter = new ProductCategoryAdapter(getContext(), productResponse);
                        categoryAdapter.notifyDataSetChanged();
                        categoryList.setAdapter(categoryAdapter);
                    } else {
                        Dashboard.shimmerLayout.stopShimmer();
                        Dashboard.shimmerLayout.setVisibility(View.GONE);
                    }
                } else if (productResponse.getMobileApplication().getResponse().equals("Fail")) {
                    // Clearing the flag lets the scroll listener request products again the next
                    // time the ad section is on screen.
                    Dashboard.productsRequested = "";
                    Dashboard.shimmerLayout.stopShimmer();
                    Dashboard.shimmerLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<productlist_res> call, Throwable t) {
                Dashboard.productsRequested = "";
                Dashboard.shimmerLayout.stopShimmer();
                Dashboard.shimmerLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Refreshes the wallet on every onResume. On "Success" it writes eleven account values to
     * prefs in one commit and shows both balances. It then rebuilds the banner pager from the
     * stored banner JSON and, when the server marks the ID as unpaid, fills and opens the unpaid
     * dialog. On "Fail" it shows the server message in a snackbar. Every outcome except one whose
     * status is neither value hides the small loader and shows the balance row.
     */
    private void fetchBalance() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getbal_dto.MOBILEAPPLICATION dto = new getbal_dto.MOBILEAPPLICATION(userId, "Yes", tokenNumber);
        getbal_dto getBalDto = new getbal_dto(dto);
        Call<getbalres_dto> call = service.getBalance(headerMap, getBalDto);
        call.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto getbalresDto = response.body();
                if (getbalresDto == null) {
                    onFailure(call, null);
                    return;
                }
                if (getbalresDto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously, and the "banner_list" parsed further down is
                    // the string written here.
                    prefs.edit().putString("currentBalance", getbalresDto.getMOBILEAPPLICATION().getCurrentBalance())
                            .putString("dmtBalance", getbalresDto.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("outletName", getbalresDto.getMOBILEAPPLICATION().getOutletName())
                            .putString("name", getbalresDto.getMOBILEAPPLICATION().getName())
                            .putString(PrefKeys.AEPS_BALANCE, getbalresDto.getMOBILEAPPLICATION().getAepsBalance())
                            .putString("news", getbalresDto.getMOBILEAPPLICATION().getNews())
                            .putString("banner_list", getbalresDto.getMOBILEAPPLICATION().getBanner().toString())
                            .putString(PrefKeys.INSTAGRAM_URL, getbalresDto.getMOBILEAPPLICATION().getInstagramUrl())
                            .putString(PrefKeys.FACEBOOK_URL, getbalresDto.getMOBILEAPPLICATION().getFacebookUrl())
                            .putString(PrefKeys.YOUTUBE_URL, getbalresDto.getMOBILEAPPLICATION().getYoutubeUrl())
                            .putString(PrefKeys.TWITTER_URL, getbalresDto.getMOBILEAPPLICATION().getTwitterUrl()).commit();
                    // Balances are shown with the rupee sign and a space before the raw server
                    // string, e.g. "₹ 250.00".
                    balanceText.setText("\u20b9 " + getbalresDto.getMOBILEAPPLICATION().getCurrentBalance());
                    aepsBalanceText.setText("\u20b9 " + getbalresDto.getMOBILEAPPLICATION().getAepsBalance());
                    // amountRangeText shows the user name cached at view creation, not the name
                    // just saved from this response.
                    amountRangeText.setText(userName);
                    loader.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    // Renders the news field read in onCreateView. Any exception from rendering is
                    // ignored, and the ticker keeps its previous text.
                    try {
                        // The two-argument Html.fromHtml exists from API 24. Below that,
                        // HtmlCompat is used and its result is turned into a plain String, so
                        // styling spans are dropped on older devices.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newsText.setText(Html.fromHtml(news, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            String str = String.valueOf(HtmlCompat.fromHtml(news, HtmlCompat.FROM_HTML_MODE_LEGACY));
                            newsText.setText(str);
                        }
                        // Selecting the TextView is what allows a marquee-ellipsized TextView to
                        // scroll without focus.
                        newsText.setSelected(true);
                    } catch (Exception e) {
                    }
                    try {
                        JSONArray jsonArray = new JSONArray(prefs.getString("banner_list", null));
                        if (bannerList != null) {
                            bannerList.clear();
                        }
                        // Only each element's imgUrl is kept. An element without that key throws
                        // partway through, which leaves the list holding the earlier entries only.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String img_url = jsonArray.getJSONObject(i).getString("imgUrl");
                            HashMap<String, String> map1 = new HashMap<>();
                            map1.put("imgUrl", img_url);
                            bannerList.add(map1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A null context means the fragment has been detached, so the pager is not
                    // rebound.
                    if (getContext() != null) {
                        bannerAdapter = new BannerAdapter(getContext(), bannerList);
                        customPager.setAdapter(bannerAdapter);
                        dotsIndicator.setViewPager(customPager);
                    }

                    // Only the exact string "No" opens the dialog. The four amounts come straight
                    // from the response; for example, a total of "500" makes the button read "Pay
                    // ₹ 500".
                    if (getbalresDto.getMOBILEAPPLICATION().getIsPaid().contentEquals("No")) {
                        UnpaidIdDialog.requestAmountText.setText("\u20b9 " + getbalresDto.getMOBILEAPPLICATION().getActivationAmount());
                        UnpaidIdDialog.chargeText.setText("\u20b9 " + getbalresDto.getMOBILEAPPLICATION().getTransactionAmount());
                        UnpaidIdDialog.totalText.setText("\u20b9 " + getbalresDto.getMOBILEAPPLICATION().getTotalAmount());
                        UnpaidIdDialog.typeText.setText("[" + getbalresDto.getMOBILEAPPLICATION().getRentalType() + "]");
                        UnpaidIdDialog.yesButton.setText("Pay \u20b9 " + getbalresDto.getMOBILEAPPLICATION().getTotalAmount());
                        unpaidDialog.show();
                    }
                } else if (getbalresDto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    String message = getbalresDto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout, message, dashboard);
                }
            }

            @Override
            public void onFailure(Call<getbalres_dto> call, java.lang.Throwable t) {
                // The loading dialog is cancelled here too, although this flow does not show it;
                // the balance row reappears with the values already on screen.
                loadingDialog.cancel();
                loader.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Runs after the unpaid dialog's pay button has shown the loading dialog. On "Success" it
     * stores and shows the new balance and opens the confetti dialog with the server message. On
     * "Fail" it shows the message in a snackbar. Both outcomes and any network failure cancel the
     * loading dialog.
     */
    private void payUnpaidId() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        payForId_dto.MOBILEAPPLICATION dto = new payForId_dto.MOBILEAPPLICATION(userId, "Yes", tokenNumber);
        payForId_dto payDto = new payForId_dto(dto);
        Call<payForIdres_dto> call = service.payForId(headerMap, payDto);
        call.enqueue(new Callback<payForIdres_dto>() {
            @Override
            public void onResponse(Call<payForIdres_dto> call, Response<payForIdres_dto> response) {
                payForIdres_dto payForIdresDto = response.body();
                if (payForIdresDto == null) {
                    onFailure(call, null);
                    return;
                }
                if (payForIdresDto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // getCurrentBalance() is converted with toString() before storing, so the
                    // balance is saved under the same String key that fetchBalance uses.
                    prefs.edit().putString("currentBalance", payForIdresDto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    balanceText.setText("\u20b9 " + payForIdresDto.getMOBILEAPPLICATION().getCurrentBalance().toString());
                    loadingDialog.cancel();
                    congratulationDialog.show();
                    showCongratulation(payForIdresDto.getMOBILEAPPLICATION().getMessage());

                } else if (payForIdresDto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String message = payForIdresDto.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout, message, getActivity());
                    loadingDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<payForIdres_dto> call, java.lang.Throwable t) {
                loadingDialog.cancel();
                loader.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reverses the reveal: a circle centred at (view.getRight(), view.getX()) shrinks from 1.1
     * times the longer side to 0 over 400 ms. The views are hidden and isOverlayOpen is cleared
     * only when the animation ends. During those 400 ms another back press or tap still sees the
     * overlay as open and starts a second hide.
     */
    private void hideCircularReveal(View view) {
        Animator animator = null;
        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        int top = (int) view.getX();
        int right = view.getRight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = ViewAnimationUtils.createCircularReveal(view, right, top, finalRadius * 1.1f, 0);
        }
        animator.setDuration(400);
        animator.start();
        // The listener can be added after start() and still receive the end event, because the
        // animation runs over later frames.
        animator.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
                transactionLayout.setVisibility(View.GONE);
                isOverlayOpen = false;
            }
        });

    }

    /**
     * Fades a view from opaque to transparent over 500 ms. A view Animation does not change the
     * view's real state, so without the GONE in onAnimationEnd the view would snap back to full
     * opacity.
     */
    private void fadeOut(View view) {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Until this runs, the view still reports VISIBLE, so each further downward scroll
                // within the 500 ms starts the fade again.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
    }

    /**
     * Fades a view from transparent to opaque over 500 ms. It sets VISIBLE in onAnimationStart
     * because an animation on a GONE view is never drawn.
     */
    private void fadeIn(View view) {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
    }

    /**
     * Refreshes the balance on every resume and takes over the back key. The root view must be
     * focusable in touch mode and hold focus, or key events never reach this listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchBalance();
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The action runs only on ACTION_UP. With the overlay open, back closes it;
                // otherwise back is forwarded to the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (isOverlayOpen) {
                        hideCircularReveal(cardLayout);
                    } else if (!isOverlayOpen) {
                        getActivity().onBackPressed();
                    }

                }
                // Returning true for both the down and the up event consumes the back key, so the
                // only back handling is the branch above.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Cancelling the timer stops AutoScrollTask, which otherwise keeps posting page changes to a
     * pager whose view has been destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout and binds every view, then paints the screen from prefs so values appear
     * before fetchBalance returns. It also sets up the showcase hint, the lazy product load on
     * scroll, the banner auto-scroll timer and all tap handlers. The host activity must be a
     * Dashboard, or the cast below throws ClassCastException.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dashboard, container, false);
        // Both dialogs are built before the handlers at the end, because those handlers reach the
        // dialogs' views through static fields that these constructors assign.
        unpaidDialog = new UnpaidIdDialog(getContext(), R.style.ThemeDialogCustom);
        congratulationDialog = new CongratulationDialog(getContext(), R.style.ThemeDialogCustom);
        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        customPager = rootView.findViewById(R.id.pager);
        newsText = rootView.findViewById(R.id.msg);
        notificationBadge = rootView.findViewById(R.id.noticount);
        exploreLayout = rootView.findViewById(R.id.explore);
        categoryList = rootView.findViewById(R.id.vertical_list);
        seeAllLayout = rootView.findViewById(R.id.seeAll);
        seeLessLayout = rootView.findViewById(R.id.seeLess);
        cardThreeLayout = rootView.findViewById(R.id.cv3);
        cardFourLayout = rootView.findViewById(R.id.cv4);
        notificationBadge = rootView.findViewById(R.id.noticount);
        adLayout = rootView.findViewById(R.id.rl_Ad);
        prepaidLayout = rootView.findViewById(R.id.prepaid);
        dthServiceLayout = rootView.findViewById(R.id.dth_ser);
        panLayout = rootView.findViewById(R.id.pan);
        dthConnLayout = rootView.findViewById(R.id.dth_conn);
        microAtmLayout = rootView.findViewById(R.id.microatm);
        aepsBalanceText = rootView.findViewById(R.id.aepsbal);
        scanLayout = rootView.findViewById(R.id.scanll);
        aepsLayout = rootView.findViewById(R.id.aeps);
        electricityLayout = rootView.findViewById(R.id.electricity);
        loanLayout = rootView.findViewById(R.id.loan_);
        balanceLayout = rootView.findViewById(R.id.blnc);
        dthLayout = rootView.findViewById(R.id.dth);
        payoutLayout = rootView.findViewById(R.id.payout);
        gasLayout = rootView.findViewById(R.id.gas);
        // Published on Dashboard as a static; the product callbacks stop and hide the shimmer
        // through this reference.
        Dashboard.shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        landlineLayout = rootView.findViewById(R.id.landline);
        scrollView = rootView.findViewById(R.id.sv);
        moneyLayout = rootView.findViewById(R.id.money);
        rlLayout = rootView.findViewById(R.id.rl);
        rlllLayout = rootView.findViewById(R.id.rlll);
        bellLayout = rootView.findViewById(R.id.bell);
        transactionLayout = rootView.findViewById(R.id.transll);
        cardLayout = rootView.findViewById(R.id.card);
        promoOneLayout = rootView.findViewById(R.id.add1);
        promoTwoLayout = rootView.findViewById(R.id.add2);
        promoThreeLayout = rootView.findViewById(R.id.add3);
        promoFourLayout = rootView.findViewById(R.id.add4);
        amountOneText = rootView.findViewById(R.id.tv1);
        amountTwoText = rootView.findViewById(R.id.tv2);
        amountThreeText = rootView.findViewById(R.id.tv3);
        postpaidLayout = rootView.findViewById(R.id.postpaid);
        fastagLayout = rootView.findViewById(R.id.fastag_);
        insuranceLayout = rootView.findViewById(R.id.insurance);
        shadowView = rootView.findViewById(R.id.shadowView);
        amountRangeText = rootView.findViewById(R.id.amountRangeTv);
        balanceText = rootView.findViewById(R.id.balance);
        walletIcon = rootView.findViewById(R.id.wallet);
        loader = rootView.findViewById(R.id.loaderSmall);
        adPager = rootView.findViewById(R.id.pager2);
        dotsIndicator = rootView.findViewById(R.id.worm_dots_indicator);
        googlePlayLayout = rootView.findViewById(R.id.googleplay);
        hotelLayout = rootView.findViewById(R.id.hotel);
        dashboard = (Dashboard) getActivity();
        // The flag starts empty for each new view, so the first time the ad section scrolls into
        // view it triggers one product request.
        Dashboard.productsRequested = "";
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // The badge shows only for a stored count above 0; a missing key reads as 0, which hides
        // it.
        notificationCount = prefs.getInt(String.valueOf(PrefKeys.NOTIFICATION_COUNT), 0);
        if (notificationCount > 0) {
            notificationBadge.setVisibility(View.VISIBLE);
        } else {
            notificationBadge.setVisibility(View.GONE);
        }
        userName = prefs.getString("name", null);
        currentBalance = prefs.getString("currentBalance", null);
        aepsBalance = prefs.getString(PrefKeys.AEPS_BALANCE, null);
        userType = prefs.getString("userType", null);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        parentId = prefs.getString("parentId", null);
        news = prefs.getString("news", null);
        layoutManager = new LinearLayoutManager(getContext());
        categoryList.setLayoutManager(layoutManager);
        // The showcase is posted 800 ms later so the wallet icon is laid out when it is targeted.
        // singleUse("1") lets the library show it only once for that id.
        try {
            if (getActivity() != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new MaterialShowcaseView.Builder(dashboard).setTarget(walletIcon)
                                .setTitleText("Add Money")
                                .setMaskColour(Color.argb(255, 14, 78, 241)
                                ).setDismissTextColor(Color.argb(255, 0, 186, 242))
                                .setContentText("Add money to your wallet through UPI/Credit/Debit Card")
                                .setDismissText("Got It")
                                .singleUse("1")
                                .show();
                    }
                }, 800);
            }
        } catch (Exception e) {
        }
        // getLocalVisibleRect fills scrollBounds on each call and returns true while any part of
        // adLayout is on screen.
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        // Scroll-change listeners on arbitrary views need API 23. Below that, neither the product
        // load nor the scan-button fade is driven by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the product list once the ad section becomes visible
                    if (adLayout.getLocalVisibleRect(scrollBounds) && (Dashboard.productsRequested != null || !Dashboard.productsRequested.isEmpty()) && !Dashboard.productsRequested.contentEquals("yes")) {
                        // The flag is set to "yes" before the request, so later scroll events
                        // while the ad section stays visible do not send duplicate requests.
                        Dashboard.productsRequested = "yes";
                        Dashboard.shimmerLayout.startShimmer();
                        fetchProducts();
                    }
                    // A positive delta means scrolling down. For example, going from 100 to 140
                    // gives 40 and fades the scan button out. It fades back in only once scrollY
                    // returns to exactly 0, not on any upward scroll.
                    int deltaY = scrollY - oldScrollY;
                    if (deltaY > 0) {
                        if (scanLayout.getVisibility() == View.VISIBLE) {
                            fadeOut(scanLayout);
                        }
                    } else if (scrollY == 0) {
                        if (scanLayout.getVisibility() == View.GONE) {
                            fadeIn(scanLayout);
                        }
                    }
                }
            });
        }
        // Marks the home tab as the current one in Dashboard's static bottom bar: its indicator is
        // shown, the other four are hidden, and only its icon is tinted with the primary colour.
        Dashboard.homeTabIndicator.setVisibility(View.VISIBLE);
        Dashboard.secondTabIndicator.setVisibility(View.INVISIBLE);
        Dashboard.thirdTabIndicator.setVisibility(View.INVISIBLE);
        Dashboard.fourthTabIndicator.setVisibility(View.INVISIBLE);
        Dashboard.fifthTabIndicator.setVisibility(View.INVISIBLE);
        Dashboard.homeTabIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        Dashboard.fifthTabIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.thirdTabIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.secondTabIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.fourthTabIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        // These values come from the prefs cache and are overwritten when fetchBalance succeeds.
        amountRangeText.setText(userName);
        balanceText.setText("\u20b9 " + currentBalance);
        aepsBalanceText.setText("\u20b9 " + aepsBalance);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newsText.setText(Html.fromHtml(news, Html.FROM_HTML_MODE_LEGACY));
            } else {
                String str = String.valueOf(HtmlCompat.fromHtml(news, HtmlCompat.FROM_HTML_MODE_LEGACY));
                newsText.setText(str);
            }
            newsText.setSelected(true);
        } catch (Exception e) {
        }
        try {
            JSONArray jsonArray = new JSONArray(prefs.getString("banner_list", null));
            if (bannerList != null) {
                bannerList.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                String img_url = jsonArray.getJSONObject(i).getString("imgUrl");
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("imgUrl", img_url);
                bannerList.add(map1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bannerAdapter = new BannerAdapter(getContext(), bannerList);
        // The true argument reverses the drawing order, which DepthPageTransformer's overlapping
        // pages rely on.
        customPager.setPageTransformer(true, new DepthPageTransformer());
        customPager.setAdapter(bannerAdapter);
        dotsIndicator.setViewPager(customPager);

        dashboard = (Dashboard) getActivity();
        handler = new Handler();
        swipeTimer = new Timer();
        // The first auto-scroll happens after 4000 ms and then every 6000 ms on the timer's own
        // thread; AutoScrollTask moves the work to the UI thread.
        swipeTimer.scheduleAtFixedRate(new AutoScrollTask(), 4000, 6000);
        // Toggles the overlay. When it is already open, the flag is not cleared here;
        // hideCircularReveal clears it when its animation ends.
        balanceLayout.setOnClickListener(view -> {
            if (!isOverlayOpen) {
                showCircularReveal(cardLayout);
                isOverlayOpen = true;
            } else if (isOverlayOpen) {
                hideCircularReveal(cardLayout);
            }
        });
        aepsLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), activity_aeps.class);
            startActivity(intent);
        });
        payoutLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Payout.class);
            startActivity(intent);
        });
        scanLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), QRCode.class);
            startActivity(intent);
        });

        transactionLayout.setOnClickListener(view -> {
            if (isOverlayOpen) {
                hideCircularReveal(cardLayout);
            }
        });
        // Each promo passes the current text of its amount label as the "amount" extra; the fourth
        // promo passes a single space instead of an amount.
        promoOneLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Addmoney.class);
            String amount = amountOneText.getText().toString();
            intent.putExtra("amount", amount);
            startActivity(intent);

        });

        promoTwoLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Addmoney.class);
            String amount = amountTwoText.getText().toString();
            intent.putExtra("amount", amount);
            startActivity(intent);
        });
        promoThreeLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Addmoney.class);
            String amount = amountThreeText.getText().toString();
            intent.putExtra("amount", amount);
            startActivity(intent);
        });
        promoFourLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Addmoney.class);
            String amount = " ";
            intent.putExtra("amount", amount);
            startActivity(intent);
        });
        // Opening notifications resets the stored count to 0 and hides the badge before the screen
        // starts.
        bellLayout.setOnClickListener(view -> {
            if (notificationCount > 0) {
                notificationCount = 0;
                prefs.edit().putInt(String.valueOf(PrefKeys.NOTIFICATION_COUNT), notificationCount).commit();
                notificationBadge.setVisibility(View.GONE);
            }
            Intent intent = new Intent(getContext(), Notification.class);
            startActivity(intent);
        });
        microAtmLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Activity_mATM.class);
            startActivity(intent);
        });
        moneyLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Remitter_number.class);
            startActivity(intent);
        });
        // The "from_" extra tells the target activity which service was picked; Mobile_Recharge
        // receives "Prepaid" or "Postpaid".
        googlePlayLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Google_play.class);
                intent.putExtra("from_", "GooglePlay");
                startActivity(intent);
            }
        });
        prepaidLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Mobile_Recharge.class);
                intent.putExtra("from_", "Prepaid");
                startActivity(intent);
            }
        });
        postpaidLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Mobile_Recharge.class);
                intent.putExtra("from_", "Postpaid");
                startActivity(intent);
            }
        });
        dthLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), operator.class);
                intent.putExtra("from_", "DTH");
                startActivity(intent);
            }

        });
        fastagLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                // Dynamic_operator serves eight tiles, told apart only by "from_": FASTag,
                // DTHService, DTHConnection, Electricity, GAS, LoanRepayment, Landline and
                // Insurance.
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "FASTag");
                startActivity(intent);
            }
        });
        dthServiceLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "DTHService");
                startActivity(intent);
            }
        });
        dthConnLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "DTHConnection");
                startActivity(intent);
            }
        });
        panLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Pan_card.class);
                startActivity(intent);
            }
        });

        electricityLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "Electricity");
                startActivity(intent);
            }

        });
        gasLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "GAS");
                startActivity(intent);
            }

        });
        loanLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "LoanRepayment");
                startActivity(intent);
            }

        });
        landlineLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "Landline");
                startActivity(intent);
            }

        });
        insuranceLayout.setOnClickListener(view -> {
            if (!clickLocked) {
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_", "Insurance");
                startActivity(intent);
            }

        });
        UnpaidIdDialog.backLayout.setOnClickListener(v -> unpaidDialog.dismiss());
        // The order matters: the dialog closes and the loading dialog shows before the request,
        // and payUnpaidId cancels the loading dialog in each of its branches.
        UnpaidIdDialog.yesButton.setOnClickListener(v -> {
            unpaidDialog.dismiss();
            loadingDialog.show();
            payUnpaidId();
        });
        // Runs last so the font reaches every view inflated above.
        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    /**
     * Confetti dialog. Its constructor stores the views and particle shapes in static fields, so
     * each new instance overwrites them, and showCongratulation always drives the most recently
     * built dialog.
     */
    public static class CongratulationDialog extends Dialog {
        public static RelativeLayout rootLayout;
        public static TextView messageText;
        public static KonfettiView konfettiView;
        public static Shape.DrawableShape starParticle;
        public static Shape.DrawableShape triangleParticle;
        public static Shape.DrawableShape confettiParticle;
        Drawable starDrawable;
        Drawable triangleDrawable;
        Drawable confettiDrawable;

        public CongratulationDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.congratulation_screen);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            starDrawable = context.getDrawable(R.drawable.ic_star);
            starParticle = new Shape.DrawableShape(starDrawable, true);
            triangleDrawable = context.getDrawable(R.drawable.ic_triangle);
            triangleParticle = new Shape.DrawableShape(triangleDrawable, true);
            confettiDrawable = context.getDrawable(R.drawable.ic_confetti);
            confettiParticle = new Shape.DrawableShape(confettiDrawable, true);
            rootLayout = findViewById(R.id.rl);
            messageText = findViewById(R.id.msg);
            konfettiView = findViewById(R.id.viewKonfetti);
        }
    }

    /**
     * Dialog that asks the user to pay for the ID. Its views are static fields assigned by each
     * construction. fetchBalance fills the amount texts, and onCreateView wires the back and pay
     * buttons.
     */
    public static class UnpaidIdDialog extends Dialog {
        public static Button yesButton;
        public static TextView requestAmountText;
        public static TextView chargeText;
        public static TextView totalText;
        public static TextView typeText;
        public static RelativeLayout backLayout;

        public UnpaidIdDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_unpaid_id);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            yesButton = findViewById(R.id.yes);
            backLayout = findViewById(R.id.back);
            requestAmountText = findViewById(R.id.rqamt);
            chargeText = findViewById(R.id.charge);
            totalText = findViewById(R.id.tot);
            typeText = findViewById(R.id.type);

        }
    }

    /**
     * Advances the banner pager one page per timer tick and wraps to the first page after the
     * last. With three banners it goes 0, 1, 2, 0; with none, 0 < -1 is false, so it just sets
     * page 0.
     */
    private class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // Once the fragment is detached there is no activity to post to, so the tick does
            // nothing.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // Exceptions, such as from a missing adapter, are swallowed and that tick
                        // is skipped.
                        try {
                            if (customPager.getCurrentItem() < customPager.getAdapter().getCount() - 1) {
                                customPager.setCurrentItem(customPager.getCurrentItem() + 1, true);
                            } else {
                                customPager.setCurrentItem(0);
                                customPager.setCurrentItem(customPager.getCurrentItem(), true);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }

        }
    }
}
