/*
 * Lists the payout margin slabs for the slab chosen through SlabListAdapter's selectedSlabId and
 * selectedSlabName. onCreateView reads the saved credentials, clears the list and, when online,
 * shows a loading dialog and calls fetchSlabs. fetchSlabs posts the request asynchronously. On
 * Success it stores the current balance, appends the returned slabs and passes them to showSlabs,
 * which sets a new SlabSettingAdapter3, hides the loading row and restores the layout state. A
 * Fail response shows the server's message in a snackbar.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SlabListAdapter;
import app.adapter.SlabSettingAdapter3;
import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;
import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.get_payoutSlabmarginlist_dto;
import com.app.mobipaisa.Dto.Response.get_payout_marginlistres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabSettingFragment extends Fragment {
    /**
     * Set to the host activity in onCreateView; the host must be a Dashboard or the cast throws.
     */
    public static Dashboard dashboard;
    View rootView;
    RecyclerView recyclerView;
    SharedPreferences prefs;
    LinearLayoutManager layoutManager;
    LoadingDialog loadingDialog;
    String authKey, userId, tokenNumber, userType;
    /**
     * Reset to 0 each time the view is built and raised by one per successful load, so it counts
     * loads since the last view creation.
     */
    static int refreshCount;
    Parcelable recyclerState;
    /**
     * Accumulates slabs from responses and is cleared in onCreateView.
     */
    List<get_payout_marginlistres_dto.slabList> slabs = new ArrayList<>();
    RelativeLayout parentLayout;
    RelativeLayout backButton;
    TextView headerText;
    RelativeLayout loadItemsLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView() is still null here because onCreateView has not run, so the font is applied
        // there.
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The font is set as default before applyFont runs at the end of this method.
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);

        backButton = rootView.findViewById(R.id.back);
        headerText = rootView.findViewById(R.id.head);
        parentLayout = rootView.findViewById(R.id.rlparent);
        loadItemsLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        refreshCount = 0;
        dashboard = (Dashboard) getActivity();
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);
        // Clearing here keeps a rebuilt view from appending a second copy of the slabs to those
        // already held.
        if (slabs!=null){
            slabs.clear();
        }

        headerText.setText(SlabListAdapter.selectedSlabName);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // When offline, no request is made, so the loading row stays visible and the list stays
        // empty.
        if (NetworkUtils.isConnected(getContext())) {
            loadingDialog.show();
            fetchSlabs();
        } else {
            SnackbarUtil.show(parentLayout, "No Internet Connection", getContext());
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is delegated to the activity, which decides what the back press does.
                getActivity().onBackPressed();
            }
        });

        FontUtil.applyFont((ViewGroup) rootView);
        return rootView;
    }

    private boolean requestIdle = true;

    private void fetchSlabs() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // Authenticated with the saved key; the body carries the user id, the selected slab id and
        // the token.
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        get_payoutSlabmarginlist_dto.MOBILEAPPLICATION parentSlabList = new get_payoutSlabmarginlist_dto.MOBILEAPPLICATION(userId, SlabListAdapter.selectedSlabId, tokenNumber);
        get_payoutSlabmarginlist_dto marginListRequest = new get_payoutSlabmarginlist_dto(parentSlabList);
        Call<get_payout_marginlistres_dto> call = apiService.payoutMarginList(headers, marginListRequest);
        call.enqueue(new Callback<get_payout_marginlistres_dto>() {
            @Override
            public void onResponse(Call<get_payout_marginlistres_dto> call, Response<get_payout_marginlistres_dto> response) {

                get_payout_marginlistres_dto payoutMarginResponse = response.body();
                // A null body, as Retrofit returns for a non-2xx response, only closes the dialog
                // and leaves the list unchanged.
                if (payoutMarginResponse == null) {
                    loadingDialog.cancel();
                    return;
                }


                if (payoutMarginResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance synchronously before the list is shown.
                    prefs.edit().putString("currentBalance", payoutMarginResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // An empty slab list still reaches showSlabs, which hides the loading row and
                    // shows an empty list.
                    if (payoutMarginResponse.getMOBILEAPPLICATION().getslabList().size() > 0) {
                        for (int i = 0; i < payoutMarginResponse.getMOBILEAPPLICATION().getslabList().size(); i++) {
                            // Each element is cast to the slabList type expected by the adapter.
                            slabs.add((get_payout_marginlistres_dto.slabList) payoutMarginResponse.getMOBILEAPPLICATION().getslabList().get(i));
                        }
                    }

                    showSlabs(slabs);
                    loadingDialog.cancel();
                    refreshCount++;

                } else if (payoutMarginResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    loadingDialog.cancel();
                    String failureResponse = payoutMarginResponse.getMOBILEAPPLICATION().getMessage();
                    // Shows the server's failure message; the list and loading row stay as they
                    // were.
                    SnackbarUtil.show(parentLayout, failureResponse, getContext());
                }
                requestIdle = true;

            }

            @Override
            public void onFailure(Call<get_payout_marginlistres_dto> call, Throwable t) {
                // On a network failure the dialog closes with no message, and the loading row
                // stays visible.
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Builds a new adapter each time over the given list, so the whole list is redrawn. The
     * loading row is hidden only here, so it disappears only after a Success response.
     */
    public void showSlabs(List<get_payout_marginlistres_dto.slabList> slabs) {
        SlabSettingAdapter3 adapter = new SlabSettingAdapter3(getContext(), slabs);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadingDialog.cancel();
        loadItemsLayout.setVisibility(View.GONE);
        // Passes recyclerState to the layout manager after the adapter is set, so any saved scroll
        // position applies to the new items.
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
    }
}
