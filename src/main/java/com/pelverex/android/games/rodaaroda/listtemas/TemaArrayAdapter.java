/*
 * Shows each theme Option as a row with an image, its name and a checkbox, and keeps the checkbox
 * state in the default shared preferences under "temaId_" plus the theme id. A missing key counts
 * as checked. Each check or uncheck, whether made on the box or by tapping the row, tells Main to
 * add or remove that theme from its selection and writes the new flag. So the stored flags and
 * Main's selection change together.
 */
package com.pelverex.android.games.rodaaroda.listtemas;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelverex.android.games.rodaaroda.Main;
import com.pelverex.android.games.rodaaroda.R;

import java.util.List;

public class TemaArrayAdapter extends ArrayAdapter<Option> {

	private Main main;
	/**
	 * Layout resource inflated for each new row.
	 */
	private int id;
	private List<Option> items;
	private SharedPreferences preferences;

	public TemaArrayAdapter(Main main, int textViewResourceId, List<Option> objects) {
		super(main, textViewResourceId, objects);
		this.main = main;
		id = textViewResourceId;
		items = objects;
		preferences= PreferenceManager.getDefaultSharedPreferences(main);
	}

	@Override
	public Option getItem(int i) {
		return items.get(i);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Reuses the recycled row when given, so a row's listeners and image may still come from
		// an earlier position until replaced below.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(this.id, null);
		}
		final Option o = items.get(position);
		if (o != null) {
			ImageView im = (ImageView) v.findViewById(R.id.ivTema);
			TextView t1 = (TextView) v.findViewById(R.id.tvTema);
			// A drawable id of 0 means no image, so a recycled row keeps its old picture.
			if (o.getImageDrawable() != 0) {
				im.setImageResource(o.getImageDrawable());
			}
			if (t1 != null){
				t1.setText(o.getTema().getTema());
			}
			final CheckBox cbTema = (CheckBox) v.findViewById(R.id.cbTema);
			// Installed before the saved state is restored below, so the restore itself goes
			// through this listener.
			cbTema.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked)
						addOption(o);
					else
						removeOption(o);
				}
			});
			
			// Tapping anywhere on the row flips the checkbox, which then runs the listener above.
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(cbTema.isChecked())
						cbTema.setChecked(false);
					else
						cbTema.setChecked(true);
				}
			});
			
			// Calls addOption or removeOption only when the stored value differs from the box's
			// current state. For example, a recycled row left checked that binds a theme stored as
			// false triggers removeOption.
			cbTema.setChecked(preferences.getBoolean("temaId_"+o.getTema().getTemaId(), true));
		}
		return v;
	}

	private void addOption(Option option) {
		main.addTemaSelected(option.getTema());
		// commit writes the flag synchronously before returning.
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("temaId_"+option.getTema().getTemaId(), true);
		edit.commit();
	}
	
	private void removeOption(Option option) {
		main.removeTemaSelected(option.getTema());
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("temaId_"+option.getTema().getTemaId(), false);
		edit.commit();
	}

	public List<Option> getItems() {
		return items;
	}

	/**
	 * Replaces the list read by getItem and getView.
	 */
	public void setItems(List<Option> items) {
		this.items = items;
	}

}
