/*
 * Keeps RedEnvelopeActivity's selection in selectedMap, keyed by list position, and refreshes the
 * count, total value and save tag from that map.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.bean.redenvelope.RedEnvelope;

class RedEnvelopeSelectionAdapterListener implements RedEnvelopeActivity.SelectionListener {
    final RedEnvelopeActivity activity;

    RedEnvelopeSelectionAdapterListener(RedEnvelopeActivity redEnvelopeActivity) {
        this.activity = redEnvelopeActivity;
    }

    @Override
    public void selectAll() {
        // Refreshes the chosen count and the formatted total from the current map. select and
        // unselect change only the map, so these texts update only when this method runs.
        this.activity.chosenCountText.setText("" + this.activity.selectedMap.size());
        this.activity.totalValueText.setText("" + this.activity.moneyFormat.format(this.activity.getSelectedTotal()));
        if (this.activity.selectedMap.size() > 0) {
            // The tag records whether anything is selected: "1" for one or more entries, "0" for
            // none.
            this.activity.saveText.setTag("1");
        } else {
            this.activity.saveText.setTag("0");
        }
    }

    @Override
    public void unselect(int i) {
        this.activity.selectedMap.remove(Integer.valueOf(i));
    }

    @Override
    public void clearSelection() {
        this.activity.selectedMap.clear();
        // The adapter is notified so the rows redraw after the map is emptied.
        this.activity.envelopeAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isSelected(RedEnvelope redEnvelope) {
        return true;
    }

    @Override
    public void select(int i) {
        this.activity.selectedMap.put(i, i);
    }
}
