/*
 * Builds a popup that offers males, females or all (button ids 257, 258, 259) and, nested inside
 * that group, three distance choices. Each distance button's id is its distance in metres. The
 * type and distance passed in are pre-selected by id. On OK, the listener receives the checked
 * type id, the region given at construction and the checked distance id.
 */
package com.zalsabex.ui.view.lookaround;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalsabex.Red.R;
import com.btalk.ui.control.BBPopupDialog;

/** OK passes the listener int[] { type, region, metres }. */
public final class LookAroundFilterDialog extends BBPopupDialog
{
    private final RadioGroup types;
    private final RadioGroup distances;
    /**
     * Never shown in the dialog; only handed back unchanged on OK.
     */
    private final int region;

    public LookAroundFilterDialog(Activity activity, int type, int region, int distance)
    {
        super(activity);
        this.region = region;
        types = new RadioGroup(activity);
        addChoice(types, 257, activity.getString(R.string.bt_look_around_males));
        addChoice(types, 258, activity.getString(R.string.bt_look_around_females));
        addChoice(types, 259, activity.getString(R.string.bt_look_around_all));
        // Selects by button id, so callers pass 257, 258 or 259 for a button to be selected.
        types.check(type);
        distances = new RadioGroup(activity);
        // The id is km × 1000, e.g. 10 gives 10000, so the id read back on OK is already in metres
        // and the distance argument must be in metres to be pre-checked.
        for (int km : new int[] { 2, 10, 50 })
            addChoice(distances, km * 1000, activity.getString(R.string.bt_look_around_distance, km));
        distances.check(distance);
        types.addView(distances);
        setView(types);
    }

    private static void addChoice(RadioGroup group, int id, String text)
    {
        RadioButton button = new RadioButton(group.getContext());
        button.setId(id);
        button.setText(text);
        group.addView(button);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // An unselected group reports -1 here.
        listener.onEvent(new int[] { types.getCheckedRadioButtonId(), region, distances.getCheckedRadioButtonId() });
    }
}
