/*
 * Forwards a click on a menu card to the adapter's PackageListener, passing the card's current
 * adapter position.
 */
package cheers.works.oralradiology.adapter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final ActionAdapter adapter;
    final ActionAdapter.ViewHolder holder;

    ActionClickListener(ActionAdapter adapter, ActionAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the holder is being
        // removed, and that value is passed on unchanged.
        adapter.listener.onMenuItemClicked(holder.getAdapterPosition());
    }
}
