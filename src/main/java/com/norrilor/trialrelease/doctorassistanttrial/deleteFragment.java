/*
 * Shows every stored record in a filterable list and deletes one after the user confirms. showList
 * opens recordsql, splits getData's newline-separated rows into a new adapter and closes the
 * database again. The search box filters whichever adapter showList built last. A confirmed delete
 * removes the row by the id at the start of its text, then calls showList so the list is reloaded
 * from the table.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

/**
 * Lists the records like PhotosFragment. Tapping a row asks to confirm, then deletes that row and
 * shows the list again.
 */
public class deleteFragment extends Fragment {

	private ListView lv;
	EditText inputSearch;
	/**
	 * Replaced on every showList call. The text watcher reads this field on each keystroke, so it
	 * always filters the current list.
	 */
	ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.lister, container, false);
		lv = (ListView)rootView.findViewById(R.id.list_view);
		inputSearch = (EditText) rootView.findViewById(R.id.inputSearch);
		inputSearch.setHint("Delete patient records");
		showList();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row id is the first space-separated token of the row.
				final String[] tokens = ((String) lv.getItemAtPosition(position)).split(" ");
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("Doctor Assistant");
				builder.setIcon(R.drawable.delete);
				builder.setMessage("Do you want to delete this record permanently?")
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								recordsql db = new recordsql(getActivity());
								db.open();
								// The row text starts with its id. For example, "1   Ann ..."
								// splits to tokens[0] "1", which deletes row 1.
								db.deleteEntry(Long.parseLong(tokens[0]));
								db.close();
								Toast.makeText(getActivity(), "Record deleted", Toast.LENGTH_SHORT).show();
								// Reloads from the database instead of removing the item from the
								// adapter, so the list matches the table after the delete.
								showList();
							}
						})
						.setNegativeButton("Cancel", null);
				builder.create().show();
			}
		});

		inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// ArrayAdapter filters on its own copy of the rows and publishes the result later,
				// so the list changes after this call returns.
				adapter.getFilter().filter(cs);
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			public void afterTextChanged(Editable s) {}
		});

		return rootView;
	}

	public void showList() {
		recordsql entry = new recordsql(getActivity());
		entry.open();
		String rows = entry.getData();
		// Splitting an empty string gives one empty element, so an empty table needs the explicit
		// empty array to show no rows.
		adapter = new ArrayAdapter<String>(getActivity(), R.layout.listsystem, R.id.product_name, rows.isEmpty() ? new String[0] : rows.split("\n"));
		entry.close();
		lv.setAdapter(adapter);
	}
}
