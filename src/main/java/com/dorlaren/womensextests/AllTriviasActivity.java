/*
 * Lists every trivia test by name and, when one is tapped, reopens the launch activity with that
 * test's list position as the "TRIVIA" extra. The position is passed unchanged, so the list order
 * here must match the order Main, FrameActivity and ResultActivity use when they index
 * Utils.getTriviasList().
 */
package com.dorlaren.womensextests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The <code>AllTriviasActivity</code> displays all available trivia tests.
 * <br>
 * It is presented as a list; choosing an item opens the details of that test. 
 *
 */
public class AllTriviasActivity extends Activity implements OnItemClickListener {

	/**
	 * Kept so the adapter receives the full Trivia objects together with the parallel list of
	 * names built below.
	 */
	private ArrayList<Trivia> triviaList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trivia_list);
		
		triviaList = Utils.getTriviasList();
		ArrayList<String> names = new ArrayList<String>(); 
		for (Trivia trivia : triviaList) {
			names.add(trivia.getName());
		}
		
		ArrayAdapter<String> adapter = new TriviaArrayAdapter(this, triviaList , names); 

		((ListView)findViewById(R.id.itemsList)).setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		((ListView)findViewById(R.id.itemsList)).setOnItemClickListener(this);
		
	
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent i = new Intent(this, Main.class);
		// The position is an index into Utils.getTriviasList(); Main treats any value of 0 or more
		// as a chosen test.
		i.putExtra("TRIVIA", position);
		startActivity(i);
	}
	

}
