// A small working replacement of islamkhsh's CardSliderAdapter (obfuscated name; a = bindVH): a
// RecyclerView adapter whose binding goes to a(holder, position).
package q5;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void a(@NonNull VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        a(holder, position);
    }
}
