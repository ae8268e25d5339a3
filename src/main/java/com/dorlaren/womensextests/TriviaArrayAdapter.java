/*
 * Shows each Trivia as a list row holding its name and an icon read from the classpath. The
 * superclass gets the list of names, but the row count and all row content come from the Trivia
 * list.
 */
package com.dorlaren.womensextests;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class TriviaArrayAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<Trivia> triviaList;

    /**
     * Only triviaNames reaches the superclass. The rows are filled from trivias by position, so
     * the two lists are expected to line up index for index.
     */
    public TriviaArrayAdapter(Context context, ArrayList<Trivia> trivias, ArrayList<String> triviaNames) {
        super(context, R.layout.trivia_list, triviaNames);
        triviaList = trivias;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count comes from the Trivia list, not from the names given to the superclass.
        return triviaList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = null;
        try {
            // A new row is inflated for every position, and the view argument passed in is never
            // reused.
            v = View.inflate(context, R.layout.one_item_row, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) v.findViewById(R.id.trvianame_txt)).setText(triviaList.get(position).getName());

        // The icon string is resolved as a resource path relative to the Utils class. If no
        // resource is found, the row keeps the layout's default image.
        InputStream is = Utils.class.getResourceAsStream(triviaList.get(position).getIcon());
        if (is != null) {
            Drawable d = Drawable.createFromStream(is, "src");
            ((ImageView) v.findViewById(R.id.trivia_icon)).setImageDrawable(d);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return v;
    }

}
