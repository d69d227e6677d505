/*
 * Forwards a click on a case card to the adapter's CaseListener, passing the Case object captured
 * when the card was bound.
 */
package cheers.works.oralradiology.adapter;

import android.view.View;

import cheers.works.oralradiology.model.Case;

class CaseClickListener implements View.OnClickListener {

    final CaseAdapter adapter;
    final Case caseItem;

    CaseClickListener(CaseAdapter adapter, Case item) {
        this.adapter = adapter;
        this.caseItem = item;
    }

    @Override
    public void onClick(View v) {
        // Reports the bound Case itself rather than a position, so the receiver gets the object
        // even if the list has changed since.
        adapter.listener.onCaseClicked(caseItem);
    }
}
