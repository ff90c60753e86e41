/*
 * Feeds a RecyclerView from a list of DataModel rows that mix content cards and native ad slots,
 * and each row's own view type picks its layout. Content rows show a name, version text and an
 * image from the app's assets. Tapping one hands that row's DataModel to DetailActivity through
 * its static sData field, then starts that activity. Ad rows request their native ad once, when
 * their holder is built, and hide or show their container from the result. The static judul, isi
 * and id fields are rewritten on every content bind, so they hold the most recently bound row, not
 * the tapped one.
 */
package com.vallatia.ikilagu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public  static String judul, isi;
    public static int id;
    private List<DataModel> dataSet;
    private Context context;
    private LayoutInflater inflater;
    private RelativeLayout iklannative;
    /**
     * View type codes. getItemViewType passes the model's value through unchanged, so
     * DataModel.getViewType must return 0 for a card and 1 for an ad slot.
     */
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;

    public CustomAdapter(Context context, List<DataModel> data) {
        this.dataSet = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Card rows use the adapter's own inflater and get a MyViewHolder. Ad rows get a
     * FacebookNativeHolder, whose constructor already starts an ad request, so each ad holder the
     * RecyclerView creates makes exactly one request.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        if (viewType == VIEW_ITEM) {
            View view = inflater.inflate(R.layout.cards_layout, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == VIEW_ADS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified2, parent, false);
            return new FacebookNativeHolder(v);
        }
        return null;
    }


    /**
     * Only content rows are bound here. Ad holders keep whatever ad they loaded when they were
     * created, so a recycled ad holder shows its earlier ad at its new position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItem(position).getViewType() == VIEW_ITEM) {


            MyViewHolder myHolder = (MyViewHolder) holder;
            TextView textViewName = myHolder.textViewName;
            TextView textViewVersion = myHolder.textViewVersion;
            ImageView imageViewIcon = myHolder.imageViewIcon;



            judul = dataSet.get(position).getName();
            isi = dataSet.get(position).getIsitext();
            id = dataSet.get(position).getId();
            textViewName.setText(dataSet.get(position).getName());
            textViewVersion.setText(dataSet.get(position).getVersion());
            Picasso.with(context).load(Uri.parse("file:///android_asset/" + dataSet.get(position).getImage())).into(imageViewIcon);
            // The listener captures this bind's position, and dataSet.get(position) is evaluated
            // only when the card is tapped.
            myHolder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsFragment.showInterstitialAd();
                    // sData has to be assigned before startActivity, because DetailActivity reads
                    // it in onCreate to choose its first track and title.
                    DetailActivity.sData = dataSet.get(position);
                    Intent i = new Intent(context, DetailActivity.class);
                    context.startActivity(i);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Ad slots count as items because they sit in dataSet alongside the content rows.
        return dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position).getViewType();
    }

    /**
     * Returns the raw row, ad slots included. onBindViewHolder uses it to check the row's type
     * again before casting the holder.
     */
    public DataModel getItem(int position) {
        return dataSet.get(position);
    }

    /**
     * This class is non-static because it uses the adapter's context. Each holder keeps its own
     * iklannative, so every ad row collapses or shows itself, and starts its own ad request in its
     * constructor.
     */
    public class FacebookNativeHolder extends RecyclerView.ViewHolder {
        /**
         * This field shadows the adapter field of the same name, so the ad listeners below act on
         * this row's container.
         */
        private RelativeLayout iklannative;

        public FacebookNativeHolder(View itemView) {
            super(itemView);
            iklannative = itemView.findViewById(R.id.iklannative);
            loadNativeAd(itemView);
        }

        /**
         * Builds an AdLoader for the ad unit id held in the nativeid string resource, using the
         * adapter's context. A loaded ad is drawn into this row's template with default styling,
         * and the listener toggles the row's container.
         */
        private void loadNativeAd(View view) {
            AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.nativeid))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        // OnUnifiedNativeAdLoadedListener implementation.
                        @Override
                        public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd) {
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            // The lookup runs on the row's own view, not on the activity, so each
                            // ad row fills its own template.
                            TemplateView template = view.findViewById(R.id.my_template);
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);


                        }

                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed request collapses the container, so the empty ad row takes
                            // no space in the list.
                            iklannative.setVisibility(View.GONE);

                        }

                        @Override
                        public void onAdLoaded() {
                            iklannative.setVisibility(View.VISIBLE);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            // Methods in the NativeAdOptions.Builder class can be
                            // used here to specify individual options settings.
                            .build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }


    }

    /**
     * Static because it needs nothing from the adapter. It looks up the card's four views once per
     * inflated cards_layout, so onBindViewHolder only sets their contents.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName;
        TextView textViewVersion;
        ImageView imageViewIcon;
        CardView card_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textViewName = itemView.findViewById(R.id.textViewName);
            this.textViewVersion = itemView.findViewById(R.id.textViewVersion);
            this.imageViewIcon = itemView.findViewById(R.id.imageView);
            this.card_view = itemView.findViewById(R.id.card_view);
        }
    }
}
