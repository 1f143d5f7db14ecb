/*
 * Keeps BaseSetRuleActivity's selectedPositions in step with item selection. A selected position
 * is stored as both key and value, and deselecting it removes that key.
 */
package com.daltabex.rqt.AutoInvestActivities;

class RuleSelectionListener implements BaseSetRuleActivity.SelectionListener
{
    final BaseSetRuleActivity activity;

    RuleSelectionListener(BaseSetRuleActivity basesetruleactivity)
    {
        activity = basesetruleactivity;
    }

    @Override
    public void onItemDeselected(int i)
    {
        activity.selectedPositions.remove(Integer.valueOf(i));
    }

    @Override
    public void onItemSelected(int i)
    {
        activity.selectedPositions.put(i, i);
    }
}
