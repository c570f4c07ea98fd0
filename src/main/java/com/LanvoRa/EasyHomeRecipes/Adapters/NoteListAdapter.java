/*
 * Shows an array of note strings as plain text in a RecyclerView, one row each. Rows are inflated
 * from the note layout, the ViewHolder caches its text view, and binding copies the string at the
 * row's position into it without parsing any HTML.
 */
package com.LanvoRa.EasyHomeRecipes.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.R;

public class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.ViewHolder> {

    String[] Note;
    View view;

    Activity context;


    public NoteListAdapter(Activity context, String[] Note) {
        this.context = context;
        this.Note = Note;

    }

    @Override
    public NoteListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_list_items, parent, false);


        return new NoteListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoteListAdapter.ViewHolder holder, final int position) {

        holder.note_txt.setText(Note[position]);

    }
    @Override
    public int getItemCount() {
        // The row count follows the array length. An empty array yields no rows.
        return Note.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView note_txt;

        public ViewHolder(View itemView) {
            super(itemView);

            note_txt = itemView.findViewById(R.id.note_txt);




        }

    }
}
