/*
 * Shows one row per body-focus exercise with its name, detail text and level icon, plus a nested
 * grid of recommended workouts. The grid is filled on every bind by reading and parsing the
 * recommendWorkoutData.json asset, keeping at most two entries whose bodyPart and Type match the
 * row. Each row gets its own FocusDataAdapter, and all nested grids share one view pool. Row taps
 * go through FocusClickListener back into this adapter. Both row taps and workout taps reach the
 * same FocusSelectListener as a Bundle.
 */
package app.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.database.Exercise;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.heightweight.AppUtils;

public class FocusAdapter extends RecyclerView.Adapter<FocusAdapter.FocusViewHolder> {
    /**
     * Receives two kinds of bundle: row taps built in notifyItemClicked, and workout taps passed
     * on unchanged from each nested FocusDataAdapter.
     */
    private final FocusSelectListener listener;
    /**
     * Scratch list filled during each bind. After each bind it is replaced rather than cleared,
     * because the nested adapter keeps the old list as its data.
     */
    ArrayList<Exercise> focusItems = new ArrayList<>();
    Context context;
    /**
     * One pool shared by every row's nested RecyclerView, so workout item views can be reused
     * across rows instead of each row keeping its own.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    private List<Exercise> items;


    public FocusAdapter(Context context, List<Exercise> items, FocusSelectListener listener) {
        this.listener = listener;
        this.context = context;
        this.items = items;
    }

    /**
     * Static entry point used by FocusClickListener, because notifyItemClicked is private.
     */
    public static void handleClick(FocusAdapter adapter, FocusViewHolder holder, View view) {
        adapter.notifyItemClicked(holder, view);
    }

    @NonNull
    @Override
    public FocusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_body_focus_recycler_view, parent, false);
        return new FocusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FocusViewHolder holder, int position) {
        // A null entry skips the text, the icon and the JSON scan, but still gets a nested adapter
        // below, over the empty focusItems list.
        if (items.get(position) != null) {
            holder.focusedPart.setText(items.get(position).getName());
            holder.levelText.setText(items.get(position).getDetail());
            // The reference is matched against each JSON object's bodyPart, and the key against
            // its Type and the three level names below.
            String focus = items.get(position).getReference();
            String level = items.get(position).getKey();
            // Only these three exact, case-sensitive keys set an icon; any other key leaves
            // levelImage as it was. A failed drawable load is ignored the same way.
            if (level.equals("Advanced")) {
                try {
                    holder.levelImage.setImageDrawable(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.advannced));
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                }
            } else if (level.equals("Intermediate")) {
                try {
                    holder.levelImage.setImageDrawable(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.intermediate));
                } catch (Exception e) {
                }
            } else if (level.equals("Beginner")) {
                try {
                    holder.levelImage.setImageDrawable(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.beginnerd));
                } catch (Exception e) {
                }
            }
            // Only the row at position 0 hides its divider; every other row shows it.
            if (position == 0) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // The asset is read and parsed again for every row bound, so the cost grows with each
            // bind rather than once per adapter.
            String json = AppUtils.readAssetFile(context.getApplicationContext(), "recommendWorkoutData.json");
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Collect at most two recommended workouts for this body part and level
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = null;
                try {
                    object = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String workoutId = null;
                try {
                    // An object is used only when both bodyPart equals the row's reference and
                    // Type equals its key. Objects missing any of these fields throw and are
                    // skipped by the catch below.
                    if (object.getString("bodyPart").equals(focus)) {
                        if (object.getString("Type").equals(level)) {
                            String imageUrl = object.getString("imgURL");
                            workoutId = object.getString("Id");
                            String workoutName = object.getString("Workout");
                            // Caps the grid at two items; later matches are skipped, but the loop
                            // still runs to the end. For example, if three objects match, the
                            // first two in file order are kept.
                            if (focusItems.size() < 2) {
                                focusItems.add(new Exercise(imageUrl, workoutId, workoutName));
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // With two items the grid uses two columns; with zero or one it uses a single column, so a
        // lone workout takes the full width.
        if (focusItems.size() >= 2) {
            holder.dataRecycler.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 2));
            // A new nested adapter is built on each bind and reads focusItems directly, which is
            // why the list is replaced afterwards rather than cleared.
            holder.dataRecycler.setAdapter(new FocusDataAdapter(context.getApplicationContext(), focusItems, new FocusDataAdapter.DataSelectListener() {
                @Override
                public void onSelected(Bundle bundle) {
                    listener.onSelected(bundle);
                }
            }));
            holder.dataRecycler.setRecycledViewPool(viewPool);

        } else {
            holder.dataRecycler.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 1));
            holder.dataRecycler.setAdapter(new FocusDataAdapter(context.getApplicationContext(), focusItems, new FocusDataAdapter.DataSelectListener() {
                @Override
                public void onSelected(Bundle bundle) {
                    listener.onSelected(bundle);
                }
            }));
            holder.dataRecycler.setRecycledViewPool(viewPool);

        }
        // A fresh list is started because the adapter just created keeps a reference to this one,
        // even when it is empty.
        focusItems = new ArrayList<>();

        // A new listener is attached on each bind. It keeps the holder, not the position, so the
        // item is looked up when the tap happens.
        holder.infoContainer.setOnClickListener(new FocusClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reads the holder's position at tap time, so a row that has moved since it was bound still
     * reports its current item. Example bundle: FocusPart holds the trimmed name, FocusPart_ the
     * trimmed reference, and WorkoutLevel_ the trimmed key.
     */
    private void notifyItemClicked(FocusViewHolder holder, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("FocusPart", items.get(holder.getAbsoluteAdapterPosition()).getName().trim());
        bundle.putString("FocusPart_", items.get(holder.getAbsoluteAdapterPosition()).getReference().trim());
        bundle.putString("WorkoutLevel_", items.get(holder.getAbsoluteAdapterPosition()).getKey().trim());
        listener.onSelected(bundle);
    }

    public interface FocusSelectListener {
        void onSelected(Bundle bundle);
    }

    /**
     * Inner class so the constructor can use the adapter's context. The fixed person and more
     * icons are set once per holder here, not on each bind.
     */
    public class FocusViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout infoContainer;
        TextView focusedPart, levelText;
        View divider;
        RecyclerView dataRecycler;
        ImageView iconImage, moreImage, levelImage;

        public FocusViewHolder(View view) {
            super(view);
            focusedPart = view.findViewById(R.id.focused_part);
            levelText = view.findViewById(R.id.textViewLevel);
            dataRecycler = view.findViewById(R.id.recycler_view_for_data);
            divider = view.findViewById(R.id.view_1);
            levelImage = view.findViewById(R.id.image_level);
            infoContainer = view.findViewById(R.id.contain_info);
            iconImage = view.findViewById(R.id.image_icon);
            moreImage = view.findViewById(R.id.iv_more);
            // If either drawable fails to load, the error is ignored and the image stays empty.
            try {
                iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.girl, null));
                moreImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_more, null));
            } catch (Exception e) {
            }
        }

    }
}
