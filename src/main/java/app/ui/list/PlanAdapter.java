/*
 * Feeds a card slider with workout plans mixed with native ad cards. getItemViewType maps each
 * DialogConfig's view mode to a plan or ad type. onCreateViewHolder inflates the matching layout,
 * and bindVH either styles a plan card or asks PremiumAds for a native ad to fill the ad card's
 * container. Ad requests are held in a CompositeDisposable that is cleared when the adapter is
 * detached. Tapping a plan card saves a token and a preference, then sends a Bundle to
 * PlanSelectListener.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.DialogConfig;

import java.util.List;

import app.heightweight.ItemViewType;
import app.heightweight.PremiumAds;
import app.heightweight.PreferenceStore;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import di.AdResult;

/**
 * Binding is done in bindVH, the hook declared by the CardSliderAdapter base, rather than in
 * onBindViewHolder.
 */
public class PlanAdapter extends CardSliderAdapter<RecyclerView.ViewHolder> {
    private final PlanSelectListener listener;
    private final List<DialogConfig> plans;
    Context context;
    /**
     * Stays null when the adapter is built with a null context.
     */
    private App app;
    /**
     * Holds every pending ad-load subscription so that detaching can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private PreferenceStore prefs;

    public PlanAdapter(List<DialogConfig> plans, Context context, PlanSelectListener listener) {
        this.plans = plans;
        this.context = context;
        this.listener = listener;
        if (context != null) {
            // The cast requires the application object to be App; any other class throws
            // ClassCastException here.
            app = (App) context.getApplicationContext();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the NORMAL_VIEW ordinal gets the ad layout.
        if(viewType == ItemViewType.NORMAL_VIEW.ordinal())
        {
            View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_viewpager_plan, parent, false);
            return new PlanViewHolder(normalView);
        }
        else
        {
            View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_viewpager_plan_ad, parent, false);
            return new AdViewHolder(adView);
        }
    }

    @Override
    public void bindVH(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Relies on the type from getItemViewType, so the cast below matches the holder built in
        // onCreateViewHolder.
        if(holder.getItemViewType() == ItemViewType.NORMAL_VIEW.ordinal()) {
            PlanViewHolder normalviewholder = (PlanViewHolder) holder;
            prefs = new PreferenceStore(context.getApplicationContext());
            int darkMode = prefs.getIntValue("darkmode");
            Drawable placeholder;
            if (darkMode == 1) {
                placeholder = ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.ic_load_img_dark);
            } else {
                placeholder = ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.ic_load_image);
            }

            normalviewholder.planName.setText(plans.get(position).getMessage());
            // getButtonText must hold a string resource id written as decimal digits; parseInt
            // turns it into the id passed to getString. Non-numeric text throws
            // NumberFormatException.
            normalviewholder.planDescription.setText(context.getResources().getString(Integer.parseInt(plans.get(position).getButtonText())));

            // Matching is exact and case-sensitive. A message that matches no case leaves the
            // background, text color and image unchanged from the holder's last bind, with no
            // default branch.
            switch (plans.get(position).getMessage()) {
                case "Abs":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.mirage));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.white));
                    Glide.with(context).load(R.drawable.abs).placeholder(placeholder).into(normalviewholder.planImage);

                    break;
                case "Butt":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.bunker));
                    Glide.with(context).load(R.drawable.butt).placeholder(placeholder).into(normalviewholder.planImage);


                    break;
                case "Legs & Arms":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rangoon_green));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.rangoon_green));
                    Glide.with(context).load(R.drawable.legsandarms).placeholder(placeholder).into(normalviewholder.planImage);


                    break;
                case "Fat Loss":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.pickled_bluewood));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.white));
                    Glide.with(context).load(R.drawable.fatloss).placeholder(placeholder).into(normalviewholder.planImage);


                    break;
                case "Hot":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.el_salva));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.el_salva));
                    Glide.with(context).load(R.drawable.hot).placeholder(placeholder).into(normalviewholder.planImage);


                    break;
                case "Beginner":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.outer_space));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.white));
                    Glide.with(context).load(R.drawable.beginner).placeholder(placeholder).into(normalviewholder.planImage);

                    break;

                case "Stretch":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.thunder));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.thunder));
                    Glide.with(context).load(R.drawable.stretch).placeholder(placeholder).into(normalviewholder.planImage);

                    break;
                case "All":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bouquet));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.white));
                    Glide.with(context).load(R.drawable.all).placeholder(placeholder).into(normalviewholder.planImage);

                    break;
                case "No Jumping":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.kashmir_blue));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.white));
                    Glide.with(context).load(R.drawable.nojumping).placeholder(placeholder).into(normalviewholder.planImage);

                    break;
                case "High Intensity":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.sherpa_blue));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.sherpa_blue));
                    Glide.with(context).load(R.drawable.highintense).placeholder(placeholder).into(normalviewholder.planImage);

                    break;
                case "7 Minute":
                    normalviewholder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.sambuca));
                    normalviewholder.planName.setTextColor(ContextCompat.getColor(context, R.color.sambuca));
                    Glide.with(context).load(R.drawable.sevenminnew).placeholder(placeholder).into(normalviewholder.planImage);

                    break;
            }
        }
        else
        {
            // A new ad load is requested every time an ad card is bound, including when it scrolls
            // back into view.
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            loadNativeAd(adViewHolder.adContainer);

        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every view mode other than NORMAL_VIEW is shown as an ad card.
        if(plans.get(position).getViewMode() == ItemViewType.NORMAL_VIEW)
        {
            return ItemViewType.NORMAL_VIEW.ordinal();
        }
        else
        {
            return ItemViewType.AD_VIEW.ordinal();
        }
    }

    private void loadNativeAd(FrameLayout adcontainer) {

        // A load is started only when isAdsEnabled returns false. The resulting subscription goes
        // into disposables so that detaching cancels it.
        if (!PremiumAds.isAdsEnabled()) {
            disposables.add(
                    PremiumAds.loadNativeAd(context, R.layout.layout_common_cell_native_ad)
                            .f(new ResultConsumer(adcontainer), new ErrorConsumer(adcontainer))
            );
        }
    }

    /**
     * On AdSuccess, the container's contents are replaced by the returned value, cast to View; any
     * other result just empties the container, so an old ad never stays alongside a new one.
     */
    public static void setLayoutContentSafely(FrameLayout adcontainer, AdResult result) {
        if (result instanceof AdResult.AdSuccess) {
            View adView = (View) ((AdResult.AdSuccess) result).getValue();
            adcontainer.removeAllViews();
            adcontainer.addView(adView);
        } else {
            adcontainer.removeAllViews();
        }
    }

    /**
     * The error itself is not used; the container is only emptied.
     */
    public static void clearLayoutSafely(FrameLayout adcontainer, Throwable throwable) {
        adcontainer.removeAllViews();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Using clear rather than dispose cancels pending ad loads but keeps the composite usable
        // if the adapter is attached again.
        disposables.clear();
    }

    public interface PlanSelectListener {
        void onSelected(Bundle bundle);
    }

    /**
     * Inner class so the click handler can reach the plans list, app, context and listener.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        public final TextView planName;
        public final TextView planDescription;
        final ImageView planImage;
        View rootView;
        RelativeLayout colorLayout;

        public PlanViewHolder(View itemView) {
            super(itemView);
            planImage = itemView.findViewById(R.id.planImage);
            planName = itemView.findViewById(R.id.planName);
            planDescription = itemView.findViewById(R.id.planDescription);
            colorLayout = itemView.findViewById(R.id.layout_color);
            rootView = itemView;

            // Attached once per holder. The position is read at tap time, so the handler follows
            // the item currently bound. Any exception, such as an out-of-range position, is
            // swallowed and the tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Bundle bundle = new Bundle();
                        // Image holds the plan's title, Name its message, and pos the adapter
                        // position.
                        bundle.putString("Image", plans.get(getAdapterPosition()).getTitle());
                        bundle.putString("Name", plans.get(getAdapterPosition()).getMessage());
                        bundle.putInt("pos", getAdapterPosition());
                        // The token and the buttonColor preference, which stores the tapped
                        // position, are written before the listener is called.
                        app.setToken(plans.get(getAdapterPosition()).getTitle());
                        new PreferenceStore(context).setIntPreference("buttonColor", getAdapterPosition());

                        listener.onSelected(bundle);


                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
    /**
     * Static because it needs no adapter state; adContainer is the frame that ad views are added
     * to and cleared from.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder
    {
        FrameLayout adContainer;
        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.adtemplate);
        }
    }
}
