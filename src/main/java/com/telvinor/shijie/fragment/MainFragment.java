/*
 * Shows one text entry at a time, with its title from MainActivity.titleList and its body from the
 * static list, both indexed by the static position that is restored from and saved to MySPEdit.
 * The previous and next buttons and refreshData move position, redraw the text, scroll to the top,
 * add the entry to MainActivity.readList and may show an interstitial ad. The options menu toggles
 * day/night colors, shares the body, opens a font-size dialog backed by FontAdapter, or flips the
 * app-font flag and relaunches MainActivity. A banner ad is sized to the screen width and follows
 * the fragment's pause, resume and view destruction.
 */
package com.telvinor.shijie.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.telvinor.shijie.MainActivity;
import com.telvinor.shijie.R;
import com.telvinor.shijie.adapter.FontAdapter;
import com.telvinor.shijie.data.MySPEdit;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class MainFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private View v;
    private Dialog dialog;
    /**
     * Counts page turns since the view was created; loadFullScreenAds reads it before incrementing
     * it.
     */
    private int readCount;

    /**
     * Must match FontAdapter's array entry for entry, because onItemClick uses the clicked row
     * index to look up a size here.
     */
    private int[] size = new int[]{14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36};
    private TextView detailText;
    private ScrollView scrollView;
    private MySPEdit mySPEdit;
    /**
     * Static, so every instance and any outside caller share one current entry index.
     */
    public static int position;
    /**
     * Holds entry bodies in parallel with MainActivity.titleList, so index n in each belongs to
     * the same entry; this class only reads it.
     */
    public static ArrayList<String> list = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        mySPEdit = MySPEdit.getInstance(getActivity());
        // Restores the last entry read, or the first entry when nothing was saved.
        position = mySPEdit.getReadProcessAtPosition();

        if (!MainActivity.readList.contains(position)) {
            MainActivity.readList.add(position);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.main_fragment, container, false);


        FrameLayout adContainerView = v.findViewById(R.id.ad_view_container);
        mAdView = new AdView(getActivity());
        adContainerView.addView(mAdView);
        loadBanner();

        detailText = v.findViewById(R.id.detailText);
        detailText.setText(MainActivity.titleList.get(position)+"\n\n"+list.get(position));
        // A saved size of 0 means none was chosen, so the layout's own text size is kept.
        if (mySPEdit.getFontSize() > 0) {
            detailText.setTextSize(mySPEdit.getFontSize());
        }
        // Only switches to the system default typeface when the app font is off; otherwise the
        // layout's typeface stays.
        if (!mySPEdit.isAppFont()) {
            detailText.setTypeface(Typeface.DEFAULT);
        }
        Button preButton = v.findViewById(R.id.preButton);
        preButton.setOnClickListener(this);
        Button nextButton = v.findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);

        scrollView = v.findViewById(R.id.scrollView);

        // The saved flag is false unless day mode was chosen, so this night branch is the default.
        if (!mySPEdit.getIsDayModel()) {
            v.setBackgroundColor(getResources().getColor(R.color.night_bg_color));
            detailText.setTextColor(getResources().getColor(R.color.night_text));
        } else {
            v.setBackgroundColor(getResources().getColor(R.color.day_bg_color));
            detailText.setTextColor(getResources().getColor(R.color.left_text));
        }

        //插页广告加载
        readCount = 0;
        // Starts fetching the first interstitial together with the zeroed counter, so the earliest
        // possible show is on the third page turn.
        loadFullAds();

        return v;
    }

    private void loadFullAds(){
        // Any exception raised while starting the request is printed and swallowed, leaving
        // mInterstitialAd unchanged.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(getActivity(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Kept so the next page turn can show it.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Cleared so loadFullScreenAds skips showing until a later load succeeds.
                        mInterstitialAd = null;
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the given entry from outside this fragment; unlike the buttons, it does not update
     * the action bar title or the activity's checked menu item.
     */
    public void refreshData(int position) {
        MainFragment.position = position;
        detailText.setText(MainActivity.titleList.get(MainFragment.position)+"\n\n"+list.get(MainFragment.position));
        scrollView.smoothScrollTo(0, 0);

        // Saving here lets onClick's bound checks, which read the saved value, stay in step with
        // the field.
        mySPEdit.setReadProcessAtPosition(MainFragment.position);
        if (!MainActivity.readList.contains(position)) {
            MainActivity.readList.add(MainFragment.position);
        }

        loadFullScreenAds();
    }


    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the fragment's view is destroyed. */
    @Override
    public void onDestroyView() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroyView();
    }

    /** Loads a banner ad. */
    protected void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        mAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /** Determines the size of the banner. */
    private AdSize getAdSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to density-independent units, for example 1080 px at density
        // 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.preButton) {
                // Checks the saved position, which every move in this class writes alongside the
                // field; at 0 the toast appears instead of moving.
                if (mySPEdit.getReadProcessAtPosition() > 0) {
                    // Pre-decrements the shared field and saves the new value in one step, so
                    // position 5 becomes 4 in both places.
                    mySPEdit.setReadProcessAtPosition(--position);
                    detailText.setText(MainActivity.titleList.get(position)+"\n\n"+list.get(position));
                    scrollView.smoothScrollTo(0, 0);
                    if (!MainActivity.readList.contains(position)) {
                        MainActivity.readList.add(position);
                    }
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(MainActivity.titleList.get(position));
                    ((MainActivity) getActivity()).setMenuChecked(position);

                    loadFullScreenAds();

                } else {
                    Toast.makeText(getActivity(), R.string.is_first, Toast.LENGTH_LONG).show();
                }
        } else if (id == R.id.nextButton) {
                // Stops at the last index, for example with 10 entries the button works up to
                // position 9.
                if (mySPEdit.getReadProcessAtPosition() < list.size()-1) {
                    mySPEdit.setReadProcessAtPosition((++position));
                    detailText.setText(MainActivity.titleList.get(position)+"\n\n"+list.get(position));
                    scrollView.smoothScrollTo(0, 0);
                    if (!MainActivity.readList.contains(position)) {
                        MainActivity.readList.add(position);
                    }
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(MainActivity.titleList.get(position));
                    ((MainActivity) getActivity()).setMenuChecked(position);

                    loadFullScreenAds();

                } else {
                    Toast.makeText(getActivity(), R.string.is_lastest, Toast.LENGTH_LONG).show();
                }
        }
    }

    private void shareToFriends() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getBless());
        // set the title of the Intent
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share)));
    }

    /**
     * Shares only the body of the current entry, without its title.
     */
    private String getBless() {
        return list.get(position);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Index i selects the same size FontAdapter drew in the clicked row because the two arrays
        // match.
        detailText.setTextSize(size[i]);
        // The dialog field was set when the font-size menu item opened it, the only place this
        // listener is attached to a list.
        dialog.dismiss();
        mySPEdit.setFontSize(size[i]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.model) {
            // Flips the saved mode, recolors this view, then lets MainActivity apply the change to
            // its own views.
            if (mySPEdit.getIsDayModel()) {
                mySPEdit.setIsDayModel(false);
                v.setBackgroundColor(getResources().getColor(R.color.night_bg_color));
                detailText.setTextColor(getResources().getColor(R.color.night_text));
            } else {
                mySPEdit.setIsDayModel(true);
                v.setBackgroundColor(getResources().getColor(R.color.day_bg_color));
                detailText.setTextColor(getResources().getColor(R.color.left_text));
            }
            ((MainActivity)getActivity()).changeDayNightMode();
            return true;
        } else if (id == R.id.share) {
            shareToFriends();
            return true;
        } else if (id == R.id.fontSize) {
            // A new dialog is built each time the item is chosen, replacing the one held in the
            // field.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.font_size, null);
            dialog = new Dialog(getActivity(), R.style.DialogTheme);
            dialog.setContentView(view);

            Button cancelButton = view.findViewById(R.id.cancelButton);
            TextView dlg_title = view.findViewById(R.id.dlg_title);
            dlg_title.setText(R.string.font_size);

            ListView listView = view.findViewById(R.id.listView);

            listView.setAdapter(new FontAdapter(getActivity()));
            listView.setOnItemClickListener(this);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return true;
        } else if (id == R.id.font){
            // The typeface is only read in onCreateView, so the flag is flipped and MainActivity
            // is relaunched with CLEAR_TOP to rebuild the screen with it.
            mySPEdit.setIsAppFont(!mySPEdit.isAppFont());

            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
    }

    private void loadFullScreenAds(){
        // Shows an ad only when one is loaded and the counter's decimal form ends in 2, i.e.
        // counts 2, 12, 22, which are the 3rd, 13th and 23rd turns.
        if (mInterstitialAd != null && String.valueOf(readCount).endsWith("2")) {
            mInterstitialAd.show(getActivity());
            // Requests a fresh interstitial right after showing so a later qualifying turn has one
            // ready.
            loadFullAds();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // Counts every turn, whether or not an ad was shown.
        ++readCount;
    }

}
