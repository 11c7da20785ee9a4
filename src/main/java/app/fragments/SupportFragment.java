/*
 * Support screen. It requests the company bank account list from the server and shows it in a list
 * that opens and closes with a height animation. It also opens social profile links read from
 * SharedPreferences and routes to call and mail screens through the Dashboard. onCreateView binds
 * views, reads preferences, starts the bank request when online and wires every click; the
 * Retrofit callback fills the list later. onResume makes the root view focusable so that its key
 * listener can send back presses to HomeFragment.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BankListAdapter2;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.PrefKeys;
import utils.SnackbarUtil;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getbanklist_dto;
import com.app.mobipaisa.Dto.Response.Getbanklistres;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportFragment extends Fragment {
    View rootView;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    String authoKey, userId, tokenNumber;
    Dashboard dashboard;

    RelativeLayout backButton, contentLayout,
            facebookLayout, instaLayout, twitterLayout, youtubeLayout;
    LinearLayout callLayout, mailLayout, expandLayout;
    ImageView arrowImage;
    String facebookUrl, instaUrl, youtubeUrl, twitterUrl;

    RecyclerView bankRecyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Whether the bank list is open. It starts false and is toggled only by the expandLayout tap
     * handler.
     */
    Boolean expanded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.support, container, false);
        FontUtil.setFont(getActivity(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        backButton = (RelativeLayout) rootView.findViewById(R.id.back);
        contentLayout =(RelativeLayout) rootView.findViewById(R.id.rl);
        facebookLayout =(RelativeLayout) rootView.findViewById(R.id.fb_btn);
        instaLayout =(RelativeLayout) rootView.findViewById(R.id.insta_btn);
        twitterLayout =(RelativeLayout) rootView.findViewById(R.id.twitter_btn);
        youtubeLayout =(RelativeLayout) rootView.findViewById(R.id.youtube_btn);
        callLayout =(LinearLayout) rootView.findViewById(R.id.call);
        mailLayout =(LinearLayout) rootView.findViewById(R.id.mail);
        expandLayout =(LinearLayout) rootView.findViewById(R.id.imgll);
        arrowImage =(ImageView) rootView.findViewById(R.id.imgarrow);
        bankRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        expanded = false;
        layoutManager = new LinearLayoutManager(getActivity());
        bankRecyclerView.setLayoutManager(layoutManager);

        dashboard = (Dashboard) requireActivity();

        prefs = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        twitterUrl = prefs.getString(PrefKeys.TWITTER_URL, null);
        facebookUrl = prefs.getString(PrefKeys.FACEBOOK_URL, null);
        instaUrl = prefs.getString(PrefKeys.INSTA_URL, null);
        youtubeUrl = prefs.getString(PrefKeys.YOUTUBE_URL, null);

        authoKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            progressDialog.show();
            fetchBankList();
        } else {
            SnackbarUtil.showSnackbar(Dashboard.rootLayout, "No Internet Connection", requireActivity());
        }

        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rotationBy is relative, so +90 on open and -90 on close bring the arrow back to
                // its starting angle after each pair of taps.
                if (!expanded) {
                    arrowImage.animate().rotationBy(90).setDuration(100).start();
                    expand(bankRecyclerView);
                    expanded = true;
                } else {
                    arrowImage.animate().rotationBy(-90).setDuration(100).start();
                    collapse(bankRecyclerView);
                    expanded = false;
                }
            }
        });

        facebookLayout.setOnClickListener((v) -> openFacebook(v));
        instaLayout.setOnClickListener((v) -> openInstagram(v));
        twitterLayout.setOnClickListener((v) -> openTwitter(v));
        youtubeLayout.setOnClickListener((v) -> openYoutube(v));
        callLayout.setOnClickListener((v) -> showCallFragment(v));
        mailLayout.setOnClickListener((v) -> showMailFragment(v));
        backButton.setOnClickListener((v) -> openDashboard(v));

        return rootView;
    }

    /**
     * Measures the view to get its full height, then makes it visible at 1 px and grows the height
     * in proportion to animation progress. On the last frame the height becomes WRAP_CONTENT, so
     * the list can still resize when its content changes later.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Example: a targetHeight of 400 at interpolatedTime 0.25 gives a height of 100
                // px.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Duration is the height in dp, taken as milliseconds: 300 px at density 2.0 is 150 dp, so
        // the animation runs 150 ms; the int cast drops any fraction.
        v.startAnimation(a);
    }

    /**
     * Shrinks the view from its current measured height toward zero and hides it with GONE on the
     * last frame. Its height parameter keeps the last shrunk value, which expand overwrites.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // Example: an initialHeight of 400 at interpolatedTime 0.75 gives 400 - 300 =
                    // 100 px.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Same timing of 1 ms per dp: 480 px at density 3.0 runs 160 ms.
        v.startAnimation(a);
    }

    /**
     * Sends the user id and token number in the body and the auth key in the Authentication
     * header; the response fills bankRecyclerView.
     */
    private void fetchBankList() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authoKey);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        getbanklist_dto.MOBILEAPPLICATION mobileapplication = new getbanklist_dto.MOBILEAPPLICATION( userId, tokenNumber);

        getbanklist_dto getbanklist_dto = new getbanklist_dto(mobileapplication);

        Call<Getbanklistres> bankListDtoCall = apiService.companyAccountDetails(headerMap, getbanklist_dto);

        bankListDtoCall.enqueue(new Callback<Getbanklistres>() {
            @Override
            public void onResponse(Call<Getbanklistres> call, Response<Getbanklistres> response) {

                Getbanklistres getbanklistres = response.body();
                // A missing body only dismisses the dialog; the list stays empty and no message is
                // shown.
                if (getbanklistres == null) {
                    progressDialog.cancel();
                    return;
                }
                if (getbanklistres.getMobileApplication().getResponse().equals("Success")) {
                    // Stores the returned balance under currentBalance with a synchronous commit,
                    // as the fund transfer history screen does.
                    prefs.edit().putString("currentBalance", getbanklistres.getMobileApplication().getCurrentBalance().toString()).commit();

                    BankListAdapter2 adapter = new BankListAdapter2(getActivity(), getbanklistres.getMobileApplication().getaccountDetais());
                    bankRecyclerView.setAdapter(adapter);
                    progressDialog.cancel();
                } else if (getbanklistres.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String errormessage = getbanklistres.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(Dashboard.rootLayout, errormessage, getActivity());

                }
            }

            @Override
            public void onFailure(Call<Getbanklistres> call, Throwable t) {
                // Network failures only dismiss the dialog, with no message.
                progressDialog.cancel();

            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtil.applyFont((ViewGroup)getView());
    }

    private void openFacebook(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://" + facebookUrl));
            getActivity().startActivity(intent);
        } catch (Exception e) {

        }

    }

    private void openTwitter(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Same handling as openFacebook, using the Twitter address.
            intent.setData(Uri.parse("https://" + twitterUrl));
            getActivity().startActivity(intent);
        } catch (Exception e) {

        }

    }

    private void openInstagram(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://" + instaUrl));
            getActivity().startActivity(intent);
        } catch (Exception e) {
        }

    }

    private void openYoutube(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://" + youtubeUrl));
            getActivity().startActivity(intent);
        } catch (Exception e) {
        }

    }

    private void showCallFragment(View view) {
        dashboard.replaceFragmentWithAnimationToBackStack(new CallUsFragment());
    }

    private void showMailFragment(View view) {
        dashboard.replaceFragmentWithAnimationToBackStack(new MailUsFragment());
    }

    private void openDashboard(View view) {
        // Starts a new Dashboard activity rather than returning through the fragment back stack.
        startActivity(new Intent(getActivity(), Dashboard.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A view receives key events only while it has focus, so the root is made focusable in
        // touch mode and focused on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ((Dashboard) getActivity()).replaceFragmentWithAnimation(new HomeFragment());
                }
                // Returns true for every key code, so all key events reaching this view are
                // consumed, not only back.
                return true;
            }
        });
    }
}
