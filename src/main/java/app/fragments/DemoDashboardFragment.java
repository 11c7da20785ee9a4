/*
 * Shows a demo dashboard that anyone can browse, where every service tile sends the user to Login
 * with the extra "from_" set to "demo". onCreateView inflates the layout, binds views, reads
 * cached values from the "Mypreference" preferences and highlights the home tab through static
 * views held by Dashboard. It then starts loadBalance, which caches the news text and banner list
 * and, once they are parsed, calls setupBanner to start a Timer that auto-scrolls the banners. On
 * API 23 and up, a scroll listener starts loadAds whenever the ad area comes into view and
 * Dashboard.adLoaded is not "yes", and it fades the scan button out or in. The Dashboard statics
 * shimmerLayout and adLoaded are shared with other code, and the Timer is cancelled in
 * onDestroyView.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiService;
import com.app.mobipaisa.R;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Activity.Login;
import com.app.mobipaisa.Classes.ViewPagerCustomDuration;
import com.app.mobipaisa.Dto.Response.adlist_res;
import com.app.mobipaisa.Dto.Response.getbaldemo_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import utils.AdAdapter;
import utils.BannerAdapter;
import utils.DepthPageTransformer;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class DemoDashboardFragment extends Fragment{

    TextView tv1,tv2,tv3,msg,amountRangeTv,balance;
    ImageView wallet;
    /**
     * Public and static, so its value is shared with other classes. While it is true, the nine
     * bill and recharge tiles ignore taps, but the other seven tiles still open Login. This class
     * only reads it.
     */
    public static Boolean click = false;
    RelativeLayout rl,rll, transll, noticount, bell, explore;
    LoadingDialog pd;

    /**
     * Static and reassigned on each onCreateView. The loadBalance callback also uses it to store
     * "news" and "banner_list" and then reads "banner_list" back.
     */
    public static SharedPreferences s1;
    String name;
    String userType;
    String parentId;

     ProgressBar loader;
     WormDotsIndicator worm_dots_indicator;

    NestedScrollView sv;

    LinearLayout dth,ele,gas,payout,postpaid,prepaid,dth_conn,dth_ser,cv3,seeLess,seeAll,pan,fastag,insurance, aeps, loan, blnc,
            money;

    /**
     * Read once in onCreateView. loadBalance renders this field in msg, so it shows the value read
     * before the request, not the one the request stores.
     */
    String news;

    View view;

     public static View vi;

    Handler mHandler;
    /**
     * Each banner map holds only "imgUrl", and each ad map holds "imgUrl", "webUrl", "title" and
     * "desc". Both lists are cleared before a refill, so a repeated response replaces entries
     * instead of adding to them.
     */
    ArrayList<HashMap<String, String>> bannerListItems = new ArrayList<>();
    ArrayList<HashMap<String, String>> adListItems = new ArrayList<>();
    BannerAdapter bannerAdapter;
    AdAdapter adAdapter;
    ViewPagerCustomDuration viewPager;
    ViewPager adViewPager;
    RelativeLayout rl_Ad,scanll;
    /**
     * Only one Timer is kept. setupBanner replaces it and onDestroyView cancels it.
     */
    Timer tt;

    /**
     * The back-key listener is attached again on every resume, so it stays on the current root
     * view.
     */
    @Override
    public void onResume() {
        super.onResume();

        //create a keylistener for key back
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if( event.getAction() == KeyEvent.ACTION_UP )
                        getActivity().onBackPressed();
                    return true;
                }
                // Only back is consumed here. It is forwarded to the activity once, on key up.
                return false;
            }
        } );
    }

    /**
     * The order matters: the view is inflated and bound first, because the later steps use those
     * fields. The later steps are the preference reads, the scroll listener, the tab colouring,
     * loadBalance and the tile listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dashboard_demo,container,false);
        getText();

        viewPager = view.findViewById(R.id.pager);

        msg=view.findViewById(R.id.msg);

        noticount = view.findViewById(R.id.noticount);

        rl_Ad = view.findViewById(R.id.rl_Ad);
        explore=view.findViewById(R.id.explore);
        seeAll=view.findViewById(R.id.seeAll);
        loan=view.findViewById(R.id.loan_);
        seeLess=view.findViewById(R.id.seeLess);
        cv3=view.findViewById(R.id.cv3);
        dth_conn=view.findViewById(R.id.dth_conn);
        dth_ser=view.findViewById(R.id.dth_ser);
        prepaid=view.findViewById(R.id.prepaid);
        aeps=view.findViewById(R.id.aeps);
        ele=view.findViewById(R.id.electricity);
        blnc=view.findViewById(R.id.blnc);
        dth=view.findViewById(R.id.dth);
        payout=view.findViewById(R.id.payout);
        pan=view.findViewById(R.id.pan);
        gas=view.findViewById(R.id.gas);
        scanll=view.findViewById(R.id.scanll);

        worm_dots_indicator=view.findViewById(R.id.worm_dots_indicator);

        // This static is shared with Dashboard. The loadAds callbacks stop and hide it, so it has
        // to point at this view before any ad request can finish.
        Dashboard.shimmerLayout=view.findViewById(R.id.shimmer_view_container);

        sv=view.findViewById(R.id.sv);

        money=view.findViewById(R.id.money);

        rl=view.findViewById(R.id.rl);
        rll=view.findViewById(R.id.rlll);
        bell=view.findViewById(R.id.bell);
        transll=view.findViewById(R.id.transll);
        tv1=view.findViewById(R.id.tv1);
        tv2=view.findViewById(R.id.tv2);
        tv3=view.findViewById(R.id.tv3);
        postpaid=view.findViewById(R.id.postpaid);
        fastag=view.findViewById(R.id.fastag_);
        insurance=view.findViewById(R.id.insurance);
        vi=view.findViewById(R.id.shadowView);
        amountRangeTv=view.findViewById(R.id.amountRangeTv);
        balance=view.findViewById(R.id.balance);
        wallet=view.findViewById(R.id.wallet);
        loader=view.findViewById(R.id.loaderSmall);
        adViewPager=view.findViewById(R.id.pager2);

        // Clearing the flag means the ads count as not loaded for this new view, so the first
        // scroll that reveals rl_Ad starts a request.
        Dashboard.adLoaded="";

        pd = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        s1= getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        name=s1.getString("name",null);
        userType = s1.getString("userType", null);
        parentId = s1.getString("parentId", null);
        news = s1.getString("news", null);

        // getLocalVisibleRect writes rl_Ad's visible part into this rect. After the first scroll
        // it no longer holds sv's bounds, and only the boolean result is used.
        final Rect scrollBounds = new Rect();
        sv.getHitRect(scrollBounds);
        if (Build.VERSION.SDK_INT >= 23) { // for API23+ we can directly use this listener (it is called only when a scroll really happens)
            // Below API 23 no listener is set, so ads are never requested from here and scanll
            // never fades.
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // This is true when any part of rl_Ad is on screen. A request is started on
                    // every scroll event that finds it visible while adLoaded is not "yes", so
                    // several requests can be in flight at once.
                    if (rl_Ad.getLocalVisibleRect(scrollBounds)) {
                        if (Dashboard.adLoaded != null || !Dashboard.adLoaded.isEmpty()) {
                            if(!Dashboard.adLoaded.contentEquals("yes")) {
                                Dashboard.shimmerLayout.startShimmer();
                                if(NetworkUtils.isNetworkAvailable(getContext())) {
                                    loadAds();
                                }
                                else {
                                    SnackbarUtil.show(rl,"No Internet Connection",getActivity());
                                }
                            }
                        }
                    }

                    // A positive delta means the content moved down, for example from 80 to 120,
                    // and that hides the scan button. Scrolling back up from 120 to 80 leaves it
                    // hidden, because it returns only when scrollY reaches exactly 0.
                    if ((scrollY - oldScrollY) > 0) {
                        if (scanll.getVisibility() == View.VISIBLE) {
                            fadeOut(scanll);
                        }
                    }
                    else if(scrollY==0)
                    {
                        if(scanll.getVisibility() == View.GONE)
                        {
                            fadeIn(scanll);
                        }
                    }
                }
            });
        }

        // The footer belongs to Dashboard. Home gets the visible indicator and the
        // colorPrimaryDark tint, and the other four tabs are reset to hidden and the footericon
        // tint.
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

        // Without a network the balance request is skipped and only a snackbar is shown.
        if(NetworkUtils.isNetworkAvailable(getContext())) {
            loadBalance();
        }
        else {
            SnackbarUtil.show(rl,"No Internet Connection",getActivity());
        }

         // This tile and the six other unguarded ones (loan, payout, pan, scanll, bell and money)
         // open Login with "from_" set to "demo" whatever the value of click.
         aeps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), Login.class);
                intent.putExtra("from_","demo");
                startActivity(intent);
            }
        });

         loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), Login.class);
                intent.putExtra("from_","demo");
                startActivity(intent);
            }
        });

         payout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
            }
        });

         pan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
            }
        });

         scanll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Login.class);
                intent.putExtra("from_", "demo");
                startActivity(intent);
            }
        });

         bell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Login.class);
                intent.putExtra("from_", "demo");
                startActivity(intent);
            }
        });

         money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
            }
        });

         // This tile and eight others follow the same pattern, but only start Login while the
         // static click is false.
         prepaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!click) {

                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);


                }
            }
        });

         postpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!click) {
                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
                }
            }
        });

         dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!click) {
                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);

                }
            }
        });

         ele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!click) {

                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
                }
            }
        });

         gas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!click) {

                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
                }
            }
        });

         insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!click) {
                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
                }
            }
        });

         fastag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!click) {
                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
                }
            }
        });

         dth_ser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!click) {
                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
                }
            }
        });

         dth_conn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!click) {

                    Intent intent = new Intent(getContext(), Login.class);
                    intent.putExtra("from_", "demo");
                    startActivity(intent);
                }
            }
        });

        return view;
    }


    /**
     * Registers the app's font with FontUtil as the replacement for the "SERIF" typeface.
     */
    private void getText(){

        /**================ Defining common font to set every text =====================**/
        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**================ Setting typeface of all the text available in viewgroup ====================**/
        ViewGroup viewGroup=(ViewGroup)getView();
        FontUtil.applyFont(viewGroup);
    }

    /**
     * The callbacks run on the main thread under Retrofit's Android default. A null body, an empty
     * success, a "Fail" response or a transport failure stops and hides the shimmer. A non-empty
     * success shows adViewPager instead.
     */
    private void loadAds() {

        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).getAdList().enqueue(new Callback<adlist_res>() {
            @Override
            public void onResponse(Call<adlist_res> call, Response<adlist_res> response) {

                adlist_res adlist_resource = response.body();
                // Only "Success" and "Fail" are handled. Any other response string leaves the
                // shimmer running. A response with no body stops and hides the shimmer.
                if (adlist_resource == null) {
                    Dashboard.shimmerLayout.stopShimmer();
                    Dashboard.shimmerLayout.setVisibility(View.GONE);
                    return;
                }
                if (adlist_resource.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    if(adListItems != null)
                        adListItems.clear();

                    // Each record becomes one map. Null fields are stored as null values, because
                    // HashMap accepts them.
                    for (int i = 0; i < adlist_resource.getMOBILEAPPLICATION().getRecords().size(); i++) {

                        HashMap<String, String> map = new HashMap<>();
                        map.put("imgUrl",adlist_resource.getMOBILEAPPLICATION().getRecords().get(i).getImageUrl());
                        map.put("webUrl",adlist_resource.getMOBILEAPPLICATION().getRecords().get(i).getWebUrl());
                        map.put("title",adlist_resource.getMOBILEAPPLICATION().getRecords().get(i).getTitle());
                        map.put("desc",adlist_resource.getMOBILEAPPLICATION().getRecords().get(i).getDescription());
                        adListItems.add(map);
                    }

                    // A "Success" response with zero records is treated like a failure and hides
                    // the shimmer.
                    if (adListItems.size() > 0) {
                        try
                        {
                            adAdapter = new AdAdapter(getContext(), adListItems);
                            adViewPager.setAdapter(adAdapter);
                            worm_dots_indicator.setViewPager(viewPager);
                            adViewPager.setClipToPadding(false);
                            // With clipToPadding off, the 60 px right padding lets the next ad
                            // peek in. With one ad there is nothing to peek at, so that ad fills
                            // the full width.
                            if (adListItems.size() > 1)
                                adViewPager.setPadding(10, 0, 60, 0);
                            adViewPager.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                    } else {
                        Dashboard.shimmerLayout.stopShimmer();
                        Dashboard.shimmerLayout.setVisibility(View.GONE);
                    }
                } else if (adlist_resource.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    Dashboard.shimmerLayout.stopShimmer();
                    Dashboard.shimmerLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<adlist_res> call, Throwable t) {
                Dashboard.shimmerLayout.stopShimmer();
                Dashboard.shimmerLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null body, a "Fail" response or a failure hides the loader and shows blnc. Only "Success"
     * fills the news text and the banners.
     */
    private void loadBalance() {

        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).getDemoBalance().enqueue(new Callback<getbaldemo_dto>() {
            @Override
            public void onResponse(Call<getbaldemo_dto> call, Response<getbaldemo_dto> response) {
                getbaldemo_dto resource = response.body();
                if (resource == null) {
                    loader.setVisibility(View.GONE);
                    blnc.setVisibility(View.VISIBLE);
                    return;
                }

                if (resource.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes to disk synchronously on the main thread. The banner list is
                    // stored as the string form of getBanner() and parsed back below, so that
                    // string must be JSON array text.
                    s1.edit().putString("news", resource.getMOBILEAPPLICATION().getNews())
                            .putString("banner_list", resource.getMOBILEAPPLICATION().getBanner().toString()).commit();

                    loader.setVisibility(View.GONE);

                    try {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Setting the TextView as selected lets a marquee-style TextView
                            // scroll. Below API N, HtmlCompat is used and the result is turned
                            // into a plain String, so any spans are dropped.
                            msg.setText(Html.fromHtml(news, Html.FROM_HTML_MODE_LEGACY));
                            msg.setSelected(true);
                        } else {
                            String val = "" + androidx.core.text.HtmlCompat.fromHtml(news, Html.FROM_HTML_MODE_LEGACY);
                            msg.setText(val);
                            msg.setSelected(true);
                        }
                    } catch (Exception e) {
                    }

                    try {
                        // If the stored text is not a JSON array, the constructor throws before
                        // the clear below. The banners from an earlier response then stay in the
                        // list.
                        JSONArray jsonArray = new JSONArray(s1.getString("banner_list", null));

                        if (bannerListItems != null)
                            bannerListItems.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element must be an object with "imgUrl". A missing key throws
                            // and stops the loop, so the entries added so far are kept. For
                            // example, with three elements and the second lacking the key, only
                            // the first banner is shown.
                            String imgUrl = jsonArray.getJSONObject(i).getString("imgUrl");

                            HashMap<String, String> map = new HashMap<>();
                            map.put("imgUrl", imgUrl);
                            bannerListItems.add(map);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The response can arrive after the fragment has detached, and then
                    // getContext() is null and no adapter is created.
                    if (getContext() != null) {

                        setupBanner();
                    }
                } else if (resource.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    loader.setVisibility(View.GONE);
                    blnc.setVisibility(View.VISIBLE);
                    String responses = (resource.getMOBILEAPPLICATION().getMessage());
                    // The server's message is shown on Dashboard's root layout rather than on this
                    // fragment's rl.
                    SnackbarUtil.show(Dashboard.rootLayout, responses, getActivity());
                }
            }

            @Override
            public void onFailure(Call<getbaldemo_dto> call, Throwable throwable) {
                // Only this failure path cancels the loading dialog, because the success and
                // "Fail" paths never touch it.
                pd.cancel();
                loader.setVisibility(View.GONE);
                blnc.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * DepthPageTransformer is installed with reverse drawing order. Only the current
     * bannerListItems are shown, and a later call rebuilds the adapter from the refreshed list.
     */
    private void setupBanner() {
        bannerAdapter = new BannerAdapter(getContext(), bannerListItems);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.setAdapter(bannerAdapter);
        worm_dots_indicator.setViewPager(viewPager);

        mHandler = new Handler();
        if (tt != null)
            tt.cancel();
        tt = new Timer();
        // The first scroll comes 4000 ms after the banners are set, then one every 6000 ms. Each
        // call to setupBanner cancels the previous Timer before starting a new one, so only one
        // auto-scroll task runs at a time.
        tt.scheduleAtFixedRate(new AdAutoScrollTask(), 4000, 6000);
    }

    /**
     * Cancelling here stops further ticks once the view is gone. A tick that is already running
     * still finishes, and its own getActivity() check covers that case.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tt != null)
            tt.cancel();
    }

    /**
     * Moves to the next banner on each tick and wraps around. With three banners the count is 3,
     * so the pages go 0→1→2, and at 2, which is not less than 2, it returns to 0. A null adapter
     * throws inside the try and the tick is skipped silently.
     */
    private class AdAutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // The timer runs on its own background thread and may still fire after the fragment
            // detaches. This check skips the tick when there is no activity, because views may
            // only be touched on the UI thread through runOnUiThread.
            if(getActivity()!=null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                            } else {
                                viewPager.setCurrentItem(0);
                                viewPager.setCurrentItem(0, true);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs for 500 ms from alpha 1 to 0, and GONE is set only when the animation ends. During the
     * fade the view still reports VISIBLE to the scroll listener's check.
     */
    private void fadeOut(final View view) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * VISIBLE is set when the animation starts, so the view is drawn while its alpha rises from 0
     * to 1 over 500 ms. That change also makes the scroll listener's GONE check false, so it is
     * not faded in again.
     */
    private void fadeIn(final View view) {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(animation);
    }
    
    
}
