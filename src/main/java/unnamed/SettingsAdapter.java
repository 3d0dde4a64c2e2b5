/*
 * RecyclerView adapter that shows a list of SettingsItem rows, all from the
 * home_settings_fragment_item layout. Each row is bound through SettingsViewHolder. An item
 * carries an id, title, checked flag and a SettingsAction callback that runAction invokes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.SettingsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter
{

    public List<SettingsItem> items = new ArrayList<>();

    public void setItems(List<SettingsAdapter.SettingsItem> items){
        // Stores the given list reference as is and redraws every row; a null list gives a count
        // of 0.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items != null ? items.size() :0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        SettingsAdapter.SettingsItem item = items.get(position);

        // A null entry is left unbound, so its holder keeps whatever it showed before.
        if(item != null)
        {
            ((SettingsViewHolder)holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_settings_fragment_item,parent,false);
        return new SettingsViewHolder(view);
    }


    public static class SettingsItem
    {
        public int id;
        public String title;
        public SettingsAction action;
        public boolean checked;

        /**
         * checked starts false; setChecked changes it.
         */
        public SettingsItem(int id,String title,SettingsAction action)
        {
            this.title = title;
            this.action = action;
            this.id = id;
        }

        public int getId(){return id;}
        public String getTitle(){return title;}
        public boolean isChecked(){return checked;}

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * action must be non-null, since it is called without a check.
         */
        public void runAction(){
            action.onAction();
        }
    }

    public interface SettingsAction
    {
        void onAction();
    }
}
