/*
 * Shows a paged list of child members fetched from a remote API, with a search filter,
 * pull-to-refresh and loading more rows on scroll. onCreateView reads credentials from shared
 * preferences, wires the views and sends the first request. loadChildList builds each request, and
 * its callback appends the page to userList and passes it to showChildList. The scroll listener,
 * the refresh listener, the filter dialog's submit button and the close chip all call
 * loadChildList. They share the pageNumber, refreshing, isLoading and mobileFilter fields. The
 * dialog's views are static, so listeners bind to whichever dialog was built last.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getchildlist_dto;
import com.app.mobipaisa.Dto.Response.getchildlistres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.ChildMemberAdapter;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

public class ChildListFragment extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    /**
     * Holds the body of the latest response; each callback overwrites it, and it is static, so it
     * is shared by all instances.
     */
    public static getchildlistres_dto childListResponse;
    /**
     * True means no next-page request is in flight; it starts true so the first scroll to the end
     * may request a page.
     */
    private boolean isLoading = true;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    String authKey,userId, tokenNumber;
    String userType;
    /**
     * Static, so every instance shares one page counter; it is reset in onCreateView and raised
     * only after a successful page.
     */
    static int pageNumber;
    LinearLayoutManager layoutManager;
    RelativeLayout loadingLayout;
    TextView childCountText;
    RelativeLayout backLayout;
    RelativeLayout closeLayout;
    public static Dashboard dashboard;
    /**
     * Count shown in childCountText: a submitted filter adds one, the close chip subtracts one,
     * and a refresh sets it to zero.
     */
    int filterCount =0;
    FloatingActionButton addButton;
    MemberFilterDialog memberFilterDialog;
    RelativeLayout mobileTextLayout;
    LinearLayout mobileLayout;
    TextView mobileText;
    Boolean refreshing = false;
    String mobileFilter="";
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Layout manager state saved on each scroll event and restored after showChildList replaces
     * the adapter, so a newly appended page keeps the current scroll position.
     */
    Parcelable recyclerState;
    int firstVisibleItem;
    int childCount;
    int itemCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtil.applyFonts((ViewGroup) getView());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.child_list, container, false);
        FontUtil.setDefaultFont(getActivity(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Built here, before the listeners further down, because those listeners attach to the
        // dialog's static views, which exist only after its constructor runs.
        memberFilterDialog = new MemberFilterDialog(getActivity(), R.style.ThemeDialogCustom);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);


        closeLayout = (RelativeLayout) rootView.findViewById(R.id.close2);
        mobileLayout = (LinearLayout) rootView.findViewById(R.id.mobile_ll);
        mobileText = (TextView) rootView.findViewById(R.id.mobile);

        mobileTextLayout = (RelativeLayout) rootView.findViewById(R.id.mobile_txt);
        childCountText = (TextView) rootView.findViewById(R.id.c_count);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
        addButton = (FloatingActionButton) rootView.findViewById(R.id.fab);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);


        // Each new view starts paging at page 0, whatever an earlier instance left in the static
        // counter.
        pageNumber=0;
        dashboard = (Dashboard)requireActivity();

       childCountText.setText(String.valueOf(filterCount));
        progressDialog=new LoadingDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        // Any key missing from the preferences comes back as null and is sent as such in the
        // request.
        preferences = getActivity().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        userType = preferences.getString("userType", null);

        // The fragment object, and so userList, can outlive its view on the back stack, so rows
        // from an earlier view are dropped before the first load.
        if (userList != null) {
            userList.clear();
        }
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {

            progressDialog.show();

            // mobileFilter is still empty here, so the first load is unfiltered.
            loadChildList(mobileFilter);

        } else
            SnackbarUtil.show(Dashboard.rootLayout,"No Internet Connection",requireActivity());


        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // Pull-to-refresh clears the filter and reloads from the first page
                        refreshing =true;
                        mobileFilter ="";
                        filterCount =0;
                        mobileTextLayout.setVisibility(View.GONE);
                        mobileLayout.setVisibility(View.VISIBLE);
                        childCountText.setText(String.valueOf(filterCount));
                        if(NetworkUtils.isNetworkAvailable(getActivity())) {


                            progressDialog.show();
                            loadChildList(mobileFilter);
                        }
                        else {
                            SnackbarUtil.show(Dashboard.rootLayout,"No Internet Connection",requireActivity());
                        }


                        // The swipe spinner is stopped at once; the progress dialog shows the load
                        // instead.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        // Only the "Retailer" user type hides the add button; every other value keeps it.
        if(userType.contentEquals("Retailer")){

            addButton.setVisibility(View.GONE);

        }



        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dashboard.replaceFragmentWithAnimationToBackStack(new AddUserFragment());
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cleared before showing so the previous search text is not prefilled.
                MemberFilterDialog.amountInput.setText("");
                memberFilterDialog.show();

            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing the filter chip clears the filter and reloads the list from the first
                // page, as a refresh does.
                filterCount--;
                mobileFilter = "";
                refreshing = true;
                mobileTextLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);
                childCountText.setText(String.valueOf(filterCount));
                progressDialog.show();
                loadChildList(mobileFilter);
            }
        });

        MemberFilterDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobileFilter = MemberFilterDialog.amountInput.getText().toString();
                // Empty input shows a toast and leaves the dialog open without sending a request.
                if(mobileFilter.length()==0)
                {
                     Toast.makeText(getActivity(),"Enter Mobile No. or Name", Toast.LENGTH_SHORT).show();

                }
                else
                    {
                    // For example, a first submitted search raises the count from 0 to 1 and swaps
                    // the filter button for a chip showing the search text.
                    filterCount++;
                     memberFilterDialog.dismiss();
                    mobileLayout.setVisibility(View.GONE);
                    mobileTextLayout.setVisibility(View.VISIBLE);
                    mobileText.setText(mobileFilter);
                    childCountText.setText(String.valueOf(filterCount));
                    progressDialog.show();
                    loadChildList(mobileFilter);
                }
            }
        });

        MemberFilterDialog.backLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                 memberFilterDialog.dismiss();
            }
        });

        setupScrollListener();
        return rootView;
    }

    /**
     * Requests page pageNumber of the child list for the given search text. A new non-empty search
     * or a pending refresh resets paging to page 0 and empties userList first, so results from the
     * old query are not mixed in.
     */
    private void loadChildList(String search) {

        // A new search or a refresh starts again from the first page; a next page, which
        // closes the isLoading gate first, keeps the search and goes on
        if(!search.isEmpty() && isLoading) {
            pageNumber=0;
            if (userList != null) {
                userList.clear();

            }
        }
        // refreshing is cleared only when a non-null body arrives, so after a failed or empty
        // response the next load again starts from page 0.
        if (refreshing) {

            pageNumber=0;
            if (userList != null) {
                userList.clear();
            }
        }

        // The page goes in the request as decimal text, so page 2 is sent as "2".
        String pageCount = Integer.toString(pageNumber);
        // The auth key travels in an "Authentication" header built from this map.
        final HashMap<String,String> hmap = new HashMap<>();
        hmap.put("Authentication",authKey);

        ApiService apiService =
                RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
          getchildlist_dto.MOBILEAPPLICATION mobileapplication= new getchildlist_dto.MOBILEAPPLICATION(
                userId,
                search,
                pageCount,
                tokenNumber
        );
        // enqueue sends the request asynchronously; Retrofit on Android runs the callbacks on the
        // main thread, so they may touch views.
        Call<getchildlistres_dto> call = apiService.childList(hmap,new getchildlist_dto(mobileapplication));

        call.enqueue(new Callback<getchildlistres_dto>() {
            @Override
            public void onResponse(Call<getchildlistres_dto> call, Response<getchildlistres_dto> response) {

                 childListResponse = response.body();
                 // A null body, as Retrofit gives for an unsuccessful HTTP status, hides the
                 // loading indicators and reopens the gate without advancing the page, so the next
                 // scroll asks for the same page again.
                 if (childListResponse == null) {
                     progressDialog.cancel();
                     loadingLayout.setVisibility(View.GONE);
                     isLoading=true;
                     return;
                 }
                if(refreshing)
                    refreshing=false;
                // Only "Success" appends rows and advances the page; "Fail" shows the server
                // message; any other value does neither, though the gate still reopens below.
                if (childListResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes the balance to preferences synchronously, on the main thread.
                    preferences.edit().putString("currentBalance", childListResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Rows are appended in order. For example, a page 0 of 10 rows and a page 1 of
                    // 10 rows leave 20 rows in userList and pageNumber at 2.
                    for (int i = 0; i < childListResponse.getMOBILEAPPLICATION().getUserList().size(); i++) {

                        userList.add(childListResponse.getMOBILEAPPLICATION().getUserList().get(i));
                    }

                    showChildList(userList);
                    pageNumber++;

                } else if (childListResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                   progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);
                    String apiLog = childListResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(Dashboard.rootLayout,apiLog,getActivity());
                }
                // Reopens the scroll gate after both "Success" and "Fail" responses.
                isLoading=true;
            }

            @Override
            public void onFailure(Call<getchildlistres_dto> call, Throwable t) {

                // Network or parsing failure: the indicators are hidden and the gate reopens, with
                // the page number unchanged.
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);
                isLoading=true;
            }
        });
    }
  private void  setupScrollListener(){
      // Loads the next page once the list is scrolled down to its end
      recyclerView .addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

              // Saved on every scroll event, so the state restored in showChildList is the last
              // position reached.
              recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();

              Boolean res;
              res = NetworkUtils.isNetworkAvailable(getActivity());
              // Only downward scrolls with a connection can trigger the next page.
              if (res && dy > 0) {

                  childCount = layoutManager.getChildCount();
                  itemCount = layoutManager.getItemCount();
                  firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                  // isLoading acts as a gate so one scroll burst sends only one page request. It
                  // is cleared here and set again when a response or a failure arrives.
                  if (isLoading) {
                      // Example: 8 children visible starting at position 12 of 20 items gives 8 +
                      // 12 = 20 >= 20, so the last row is on screen and the next page is
                      // requested.
                      if ((childCount + firstVisibleItem) >= itemCount) {
                          isLoading = false;
                          loadingLayout.setVisibility(View.VISIBLE);
                          // Connectivity is checked again here; without it a snackbar is shown and
                          // no request is sent.
                          if(NetworkUtils.isNetworkAvailable(getActivity())) {

                              loadChildList(mobileFilter);

                          }
                          else
                              SnackbarUtil.show(Dashboard.rootLayout,"No Internet Connection",requireActivity());
                      }
                  }
              }
          }
      });
  }


    /**
     * Holds every row loaded so far for the current query; loadChildList empties it when paging
     * restarts at page 0.
     */
    List<getchildlistres_dto.UserList> userList =new ArrayList<>();
    /**
     * Builds a new ChildMemberAdapter over the whole list for each page, then hides both loading
     * indicators and restores the scroll state saved by the scroll listener so the view does not
     * jump back to the top.
     */
    public void showChildList(List<getchildlistres_dto.UserList> userList){
        RecyclerView.Adapter<ChildMemberAdapter.ChildViewHolder> recycleradapter;
        recycleradapter=new ChildMemberAdapter(getActivity(), userList,this);
        recyclerView.setAdapter(recycleradapter);
        recycleradapter.notifyDataSetChanged();
           progressDialog.cancel();
            loadingLayout.setVisibility(View.GONE);
         recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
        }



    /**
     * Dialog that collects the search text; its constructor stores its three views in static
     * fields, so the fragment reaches them through the class name, and each new dialog replaces
     * the ones stored by the last.
     */
    public static class MemberFilterDialog extends Dialog {

      public static RelativeLayout backLayout;
      public static Button transferButton;
      public static TextInputEditText amountInput;
        public MemberFilterDialog(Context context, int themeDialogCustom) {
            super(context, themeDialogCustom);
            setContentView(R.layout.dialog_member_filter);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout)findViewById(R.id.back);
            transferButton = (Button)findViewById(R.id.transferBtn);
            // The fragment reads this field as the search text, a mobile number or a name.
            amountInput = (TextInputEditText)findViewById(R.id.amount_edt);

        }
    }
}
