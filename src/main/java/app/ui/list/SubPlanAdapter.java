/*
 * Supplies plan cards to a CardSliderAdapter slider, one card per Exercise record used as a plan.
 * bindVH fills the level, body part, a word-capitalized title, the tagline, calories and minutes.
 * It then colors the card background and the level text from the adapter-wide bodyPart value. When
 * PremiumAds.isAdsEnabled() is false, cards at or beyond the "categoryWorkoutCount" preference
 * show a premium badge. A tap on a card passes its position in the list, not a record id, to
 * PlanClickListener.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderAdapter;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.database.Exercise;

import java.util.ArrayList;

import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;

public class SubPlanAdapter extends CardSliderAdapter<SubPlanAdapter.SubPlanViewHolder> {

    /**
     * The int argument is the tapped card's position in plans.
     */
    public interface PlanClickListener{
        void onSubPlanSelected(int id);
    }

    public final Context context;
    public final Activity activity;
    /**
     * Set by the caller after construction and shared by every card; it is both displayed and used
     * as the color switch key. It must be non-null before a non-null plan is bound, because
     * switching on a null String throws NullPointerException.
     */
    public String bodyPart;
    public final ArrayList<Exercise> plans;
    public PlanClickListener listener;
    /**
     * Created in the constructor so the premium check has a store even when the bound plan is null
     * and the re-creation inside the null check is skipped.
     */
    public PreferenceStore prefs;

    public SubPlanAdapter(Context context,ArrayList<Exercise> plans,Activity activity) {
        this.context = context;
        this.plans = plans;
        this.activity = activity;
        this.prefs = new PreferenceStore(context);
    }

    public void setListener(PlanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void bindVH( SubPlanViewHolder holder, int position) {

        // A null plan leaves the holder's texts and colors untouched, so a recycled holder keeps
        // the previous card's values.
        if (plans.get(position) != null) {

            prefs = new PreferenceStore(context);

            // The level comes from getNotes, the brief from getTagline, the calories from
            // getThumbnail and the minutes from getExerciseId.
            String level = plans.get(position).getNotes();
            holder.levelText.setText(level);

            holder.bodyPartText.setText(bodyPart);

            String name = (plans.get(position).getTitle()).trim();
            // Each space-separated word gets an upper-case first letter and a lower-case rest, and
            // a space is appended after every word. For example, "full BODY burn" becomes "Full
            // Body Burn " with a trailing space.
            String[] words = name.split(" ");
            StringBuilder builder = new StringBuilder();

            for (String word : words) {
                String capitalized = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
                builder.append(capitalized).append(" ");
            }
            name = builder.toString();
            holder.nameText.setText(name);

            String brief = plans.get(position).getTagline();
            holder.briefText.setText(brief);

            String calories = plans.get(position).getThumbnail();
            holder.caloriesText.setText(calories+" "+context.getString(R.string.Calories));

            String time = String.valueOf(plans.get(position).getExerciseId());
            holder.timeText.setText(time+" "+context.getString(R.string.Minutes));

            // Each listed body part maps to a background drawable and a level text color. A value
            // not listed sets neither, so the card keeps its inflated or recycled look.
            switch (bodyPart){
                case "Beginner" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_outer_space_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.outer_space));
                }
                case "Butt" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_orange_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.orange));
                }
                case "Abs" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_mirage_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.mirage));
                }
                case "All" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_bouquet_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.bouquet));
                }
                case "High Intensity" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_sherpa_blue_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.sherpa_blue));
                }
                case "Legs & Arms" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_rangoon_green_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.rangoon_green));
                }
                case "No Jumping" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_kashmir_blue_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.kashmir_blue));
                }
                case "Stretch" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_thunder_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.thunder));
                }
                case "7 Minute" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_sambuca_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.sambuca));
                }
                case "Fat Loss" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_pickled_bluewood_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.pickled_bluewood));
                }
                case "Hot" -> {
                    holder.container.setBackgroundResource(R.drawable.round_rect_el_salva_big_corner);
                    holder.levelText.setTextColor(ContextCompat.getColor(context,R.color.el_salva));
                }
            }

        }

        // The badge is managed only when ads are not enabled; otherwise its visibility stays as
        // inflated or as a recycled holder left it.
        if (!PremiumAds.isAdsEnabled()) {

            // Example: with categoryWorkoutCount 3, positions 0 to 2 hide the badge and position 3
            // onward shows it.
            if (position < (prefs.getIntValue("categoryWorkoutCount"))) {
                holder.premiumIcon.setVisibility(View.GONE);
            } else {
                holder.premiumIcon.setVisibility(View.VISIBLE);
                // The badge image comes from the activity's resources. If loading fails, the badge
                // is still visible but without this image.
                try {
                    holder.premiumIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.premium_icon, null));
                } catch (Exception e) {
                }
            }
        }

        // The handler reports the position captured at bind time. Exceptions from the listener,
        // including a missing listener, are swallowed.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    listener.onSubPlanSelected(position);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Inner class, so it can use the adapter's context to set the calorie and minute icons once
     * per holder; failures are ignored.
     */
    public class SubPlanViewHolder extends RecyclerView.ViewHolder{
        public TextView levelText,nameText,briefText,caloriesText,timeText,bodyPartText;
        public LinearLayout container;
        public ImageView premiumIcon,calIcon,minIcon;
        public SubPlanViewHolder( View view) {
            super(view);
            levelText = view.findViewById(R.id.subPlanLevel);
            nameText = view.findViewById(R.id.subPlanName);
            briefText = view.findViewById(R.id.brief);
            caloriesText = view.findViewById(R.id.subPlanCalories);
            timeText = view.findViewById(R.id.subPlanTime);
            container = view.findViewById(R.id.openProgramme);
            bodyPartText = view.findViewById(R.id.bodypart);
            premiumIcon = view.findViewById(R.id.premium_feature);
            calIcon = view.findViewById(R.id.sub_plan_cal);
            minIcon = view.findViewById(R.id.sub_plan_min);

            try {
                calIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.cal, null));
                minIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.min, null));
            } catch (Exception e) {}
        }
    }

    @Override
    public SubPlanViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // The layout is inflated with the parent for its layout parameters but not attached,
        // because the slider adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_viewpager_subplan,parent,false);
        return new SubPlanViewHolder(view);
    }
}
