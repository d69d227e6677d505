/*
 * Shows a list of MenuItem entries as inflated cards in a RecyclerView and reports taps back to a
 * PackageListener by row index. Each bind sets the card's title and icon from the item's resource
 * ids and attaches a fresh ActionClickListener, which reads the package-private listener field.
 * The adapter holds the caller's list directly, so clear and addItems change that same list and
 * then redraw every row.
 */
package cheers.works.oralradiology.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cheers.works.oralradiology.R;
import cheers.works.oralradiology.model.MenuItem;

import java.util.List;

/**
 * Adapter for menu actions
 */
public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ViewHolder> {

    // Listener for package item clicks
    ActionAdapter.PackageListener listener;

    /**********************************************************************************************
     * Public
     **********************************************************************************************/

    public interface PackageListener {
        /**
         * The index is the holder's adapter position at click time, so the receiver should look it
         * up in getItems().
         */
        void onMenuItemClicked(int index);
    }

    /**
     * The list is stored by reference, not copied. For clear and addItems to work it must be
     * mutable, since they change it in place.
     */
    public ActionAdapter(List<MenuItem> items, ActionAdapter.PackageListener listener){
        this.items=items;
        this.listener=listener;
    }

    @Override
    public ActionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item card's layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.action_item, parent, false);

        return new ActionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActionAdapter.ViewHolder holder, int position) {
        // Set texts
        MenuItem item = items.get(position);
        holder.nameTextView.setText(item.getTitleResource());
        holder.iconImageView.setImageResource(item.getIconResource());

        // A listener is made on each bind, but it asks the holder for its position when clicked,
        // so recycled cards still report the right row.
        holder.root.setOnClickListener(
                new ActionClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items==null ? 0 : items.size();
    }

    public List<MenuItem> getItems(){
        return items;
    }

    /**
     * Clear the items
     */
    public void clear(){
        // Empties the same list object that getItems returns and that the caller passed in.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Add items to be displayed in the adapter
     * @param list The items to be added
     */
    public void addItems(List<MenuItem> list){
        // Copy the items and re-notify
        if(list!=null) {
            for(MenuItem item : list){
                items.add(item);
            }
        }

        // Notifies even when nothing was added, which rebinds every visible row rather than
        // animating insertions.
        notifyDataSetChanged();
    }

    /**********************************************************************************************
     * Private
     **********************************************************************************************/

    private List<MenuItem> items;

    /**
     * A single type of item
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CardView root;
        public TextView nameTextView;
        public ImageView iconImageView;

        /**
         * Looks up the three child views once per holder so that binding only sets values.
         */
        public ViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.item_root);
            nameTextView = view.findViewById(R.id.item_name);
            iconImageView = view.findViewById(R.id.item_icon);
        }
    }
}
