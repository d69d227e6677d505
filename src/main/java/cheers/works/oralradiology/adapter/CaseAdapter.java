package cheers.works.oralradiology.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cheers.works.oralradiology.R;
import cheers.works.oralradiology.model.Case;
import cheers.works.oralradiology.util.JsonUtil;

import java.util.List;

/**
 * Adapter for case selection
 */
public class CaseAdapter extends RecyclerView.Adapter<CaseAdapter.ViewHolder> {

    // Listener for case item clicks
    CaseAdapter.CaseListener listener;

    /**********************************************************************************************
     * Public
     **********************************************************************************************/

    public interface CaseListener {
        void onCaseClicked(Case caseItem);
    }

    public CaseAdapter(List<Case> items, CaseAdapter.CaseListener listener){
        // The list is kept, not copied, so the caller and the adapter share changes.
        this.cases=items;
        this.listener=listener;
    }

    @Override
    public CaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item card's layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.case_item, parent, false);

        return new CaseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CaseAdapter.ViewHolder holder, int position) {
        // Set texts
        Case item = cases.get(position);
        // The title comes from the image name's two-letter prefix and the rest of it; see
        // JsonUtil.getCaseItemName.
        holder.nameTextView.setText(JsonUtil.getCaseItemName(
                holder.nameTextView.getContext(),item.getImageName()));

        // Thumbnails use the drawable named after the image plus "_small", e.g. "cc12" loads
        // "cc12_small".
        loadCaseImage(holder.caseImageView, item.getImageName()+"_small");

        // Each click listener holds the case bound here, unlike ActionAdapter, which reads the
        // position when clicked.
        holder.root.setOnClickListener(
                new CaseClickListener(this, item));
    }

    /**
     * Loads the corresponding image for the given case
     * @param caseImageView ImageView to display the case image
     * @param resourceName The name of the resource
     */
    private void loadCaseImage(ImageView caseImageView, String resourceName){
        Context context = caseImageView.getContext();
        Resources res = caseImageView.getResources();

        // Reflect the resource
        int id = res.getIdentifier(resourceName, "drawable", context.getPackageName());

        // Set resource
        Drawable drawable = ContextCompat.getDrawable(context, id);
        caseImageView.setImageDrawable(drawable);
    }
    @Override
    public int getItemCount() {
        // A null list reports zero rows, but clear and addItems still need a non-null list.
        return cases==null ? 0 : cases.size();
    }

    public List<Case> getItems(){
        return cases;
    }

    /**
     * Clear the cases
     */
    public void clear(){
        cases.clear();
        notifyDataSetChanged();
    }

    /**
     * Add items to be displayed in the adapter
     * @param list The cases to be added
     */
    public void addItems(List<Case> list){
        // Copy the items and re-notify
        if(list!=null) {
            // Cases are appended in order. A null list adds nothing but still refreshes every row.
            for(Case item : list){
                cases.add(item);
            }
        }

        notifyDataSetChanged();
    }

    /**********************************************************************************************
     * Private
     **********************************************************************************************/

    private List<Case> cases;

    /**
     * A single type of item
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CardView root;
        public TextView nameTextView;
        public ImageView caseImageView;

        public ViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.item_root);
            nameTextView = view.findViewById(R.id.item_name);
            caseImageView = view.findViewById(R.id.case_img);
        }
    }
}
