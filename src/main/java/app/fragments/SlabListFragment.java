/*
 * Shows a paged list of slabs fetched from a server and lets the user add a new slab through a
 * dialog. onCreateView reads credentials from shared preferences, resets the page counter and the
 * list, and fetches page 0. Each successful page is appended to userList, shown through a rebuilt
 * adapter, and advances pageIndex. A scroll listener asks for the next page when the end of the
 * list comes into view, and isLoading keeps scroll-triggered requests to one at a time. A
 * successful add clears the list and reloads from page 0, and both calls store the returned
 * balance in shared preferences.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getaddslab_dto;
import com.app.mobipaisa.Dto.Request.getslablist_dto;
import com.app.mobipaisa.Dto.Response.getaddslabres_dto;
import com.app.mobipaisa.Dto.Response.getslablistres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.SlabListAdapter;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabListFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    RelativeLayout backLayout, parentLayout;
    LoadingDialog progressDialog;
    String authKey, userId, tokenNumber, userType;
    /**
     * Static, so every instance of the fragment shares it. It is reset to 0 in onCreateView and
     * after a successful add, raised by one after each successful page, and sent to the server as
     * a decimal string.
     */
    static int pageIndex = 0;

    /**
     * Written by the scroll listener from the layout manager on each downward scroll and read only
     * there.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    RelativeLayout loadingLayout;
    /**
     * The layout manager's saved scroll position. It is captured on every scroll and restored in
     * showSlabs, so a rebuilt adapter does not leave the list at the top.
     */
    Parcelable listState;
    /**
     * True means no page request is in flight, so scrolling may start one. It goes false when a
     * scroll-triggered request starts and back to true once that request ends.
     */
    private boolean isLoading = true;
    LinearLayoutManager layoutManager;

    /**
     * Holds entries from every page loaded so far. It is cleared before page 0 is requested again
     * and handed whole to each new adapter.
     */
    List<getslablistres_dto.UserList> userList = new ArrayList<>();

    SharedPreferences prefs;

    AddSlabDialog addSlabDialog;
    FloatingActionButton addFab;
    /**
     * Set in onCreateView by casting the hosting activity, so hosting this fragment in any other
     * activity throws ClassCastException there.
     */
    public static Dashboard dashboard;

    /**
     * Reads both inputs from AddSlabDialog's static fields, so the dialog must already have been
     * built in onCreateView. The caller shows progressDialog before this runs.
     */
    private void addSlab() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService postService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getaddslab_dto.MOBILEAPPLICATION mobileapplication = new getaddslab_dto.MOBILEAPPLICATION(userId, SlabListFragment.AddSlabDialog.amountRangeEdit.getText().toString(), SlabListFragment.AddSlabDialog.descEdit.getText().toString(), tokenNumber);
        getaddslab_dto postService0 = new getaddslab_dto(mobileapplication);
        Call<getaddslabres_dto> call = postService.addSlab(headers, postService0);
        call.enqueue(new Callback<getaddslabres_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(Call<getaddslabres_dto> call, Response<getaddslabres_dto> response) {
                getaddslabres_dto res = response.body();
                // A null body gives no parsed response to act on, so only the spinner is hidden
                // and no message is shown.
                if (res == null) {
                    progressDialog.cancel();
                    return;
                }
                // On success the spinner stays up, and showSlabs cancels it once the reload
                // arrives. Clearing the list and resetting the index first keeps the new page 0
                // from being appended after the old entries.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    pageIndex = 0;
                    if (userList != null)
                        userList.clear();
                    loadSlabs();
                } else {
                    // Any response other than Success or Fail returns here without showing a
                    // message.
                    if (!res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        return;
                    }
                    progressDialog.cancel();
                }
                // Reached for both Success and Fail, so the server's message is shown in either
                // case.
                String message = res.getMOBILEAPPLICATION().getMessage();
                SnackbarUtil.showSnackbar(parentLayout, message, getActivity());
            }

            @Override
            public void onFailure(Call<getaddslabres_dto> call, Throwable t) {
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the current pageIndex. For example, after two successful pages it is 2, so "2" is
     * sent. It is called from onCreateView with progressDialog shown, after a successful add, and
     * from the scroll listener with loadingLayout shown.
     */
    private void loadSlabs() {
        String index = Integer.toString(pageIndex);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService postService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getslablist_dto.MOBILEAPPLICATION mobileapplication = new getslablist_dto.MOBILEAPPLICATION(userId, index, tokenNumber);
        getslablist_dto postService0 = new getslablist_dto(mobileapplication);
        Call<getslablistres_dto> call = postService.slabList(headers, postService0);
        call.enqueue(new Callback<getslablistres_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(Call<getslablistres_dto> call, Response<getslablistres_dto> response) {
                getslablistres_dto res = response.body();
                // Every exit from this callback sets isLoading back to true so a later scroll can
                // request again.
                if (res == null) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    isLoading = true;
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Appends rather than replaces. After a page 0 of 10 items and a page 1 of 10,
                    // userList holds 20 and the new adapter shows all 20.
                    for (int i = 0; i < res.getMOBILEAPPLICATION().getUserList().size(); i++) {
                        userList.add(res.getMOBILEAPPLICATION().getUserList().get(i));
                    }
                    showSlabs(userList);
                    // Advances only on Success, so after a Fail the next scroll asks for the same
                    // index again.
                    pageIndex++;
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    // A setting of "off" hides the add button. The message is still shown below.
                    if (res.getMOBILEAPPLICATION().getSetting().contentEquals("off")) {
                        addFab.setVisibility(View.GONE);
                    }
                    SnackbarUtil.showSnackbar(parentLayout, message, getActivity());
                }
                // Placed after both branches, so it also covers response values that are neither
                // Success nor Fail.
                isLoading = true;
            }

            @Override
            public void onFailure(Call<getslablistres_dto> call, Throwable t) {
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                isLoading = true;
            }
        });
    }

    // Loads the next page once the list is scrolled to its end
    private void setScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event, upward ones included, so the position restored
                // after a page arrives is the latest one.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                // With no network nothing is requested, and isLoading is left as it was.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    return;
                }
                if (dy > 0) //check for scroll down
                {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.getChildCount();

                    if (isLoading) {
                        // End-of-list test. For example, with the first visible item at 15, 5
                        // child views attached and 20 items, 15 + 5 = 20 ≥ 20, so the next page is
                        // requested.
                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                            // Cleared before the request starts, so scroll events that arrive
                            // while it is running cannot start a second one. The loadSlabs
                            // callbacks set it back to true.
                            isLoading = false;
                            loadingLayout.setVisibility(View.VISIBLE);
                            if (NetworkUtils.isNetworkAvailable(getContext())) {
                                loadSlabs();
                            } else {
                                SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", getActivity());
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over the whole list on every page rather than notifying an existing
     * one. It then hides both spinners and restores listState, so the view returns to where the
     * user had scrolled.
     */
    public void showSlabs(List<getslablistres_dto.UserList> userList) {
        SlabListAdapter adapter = new SlabListAdapter(getContext(), userList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);

        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtil.applyFontToViews((ViewGroup) getView());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slab_list, container, false);

        FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        parentLayout = (RelativeLayout) rootView.findViewById(R.id.rlparent);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        addFab = rootView.findViewById(R.id.fab);
        // The constructor fills AddSlabDialog's static view fields, which the listeners set
        // further down rely on. Creating the dialog after those calls would leave the fields null
        // or pointing at an older dialog's views.
        addSlabDialog = new AddSlabDialog(getContext(), R.style.ThemeDialogCustom);

        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        // The field is static and may still hold a count from an earlier instance, so it is reset
        // before the first request.
        pageIndex = 0;
        dashboard = (Dashboard) getActivity();

        progressDialog = new LoadingDialog(getContext(),
                android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each value is null when its key is absent, and the request then carries a null header or
        // field.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);

        // userList belongs to the fragment instance and outlives its view. Clearing it here stops
        // a recreated view from showing stale entries alongside the new page 0.
        if (userList != null) {
            userList.clear();
        }
        // Kept in a field because the scroll listener reads its positions directly.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loadSlabs();
        } else {
            SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", getActivity());
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on each open so the dialog never shows the previous input.
                AddSlabDialog.descEdit.setText("");
                AddSlabDialog.amountRangeEdit.setText("");
                addSlabDialog.show();
            }
        });

        AddSlabDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the description. Either way the dialog is dismissed
                // below, so a validation message appears over the fragment after the dialog has
                // closed.
                if (AddSlabDialog.amountRangeEdit.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(parentLayout, "Enter slab name", getActivity());
                } else if (AddSlabDialog.descEdit.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(parentLayout, "Enter slab description", getActivity());
                } else {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        progressDialog.show();
                        addSlab();
                    } else {
                        SnackbarUtil.showSnackbar(parentLayout, "No Internet Connection", getActivity());
                    }
                }
                addSlabDialog.dismiss();
            }
        });

        AddSlabDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSlabDialog.dismiss();
            }
        });

        setScrollListener();

        return rootView;
    }

    /**
     * A Dialog whose views sit in static fields so the fragment can reach them through the class
     * name. Each new instance overwrites those fields with its own views.
     */
    public static class AddSlabDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static TextInputEditText amountRangeEdit, descEdit;
        public static Button transferButton;

        public AddSlabDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_slab_add);
            FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            amountRangeEdit = findViewById(R.id.amountRangeTv);
            descEdit = findViewById(R.id.desc);
            transferButton = findViewById(R.id.transferBtn);

        }
    }

}
