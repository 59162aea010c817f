package com.velsania.vpanda.widget.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Data source for a wheel view. It supplies the item count, a view per index and a view for empty
 * slots, and lets observers register to be told when the underlying data changes.
 */
public interface WheelAdapter {
	   public int getItemsCount();
	    
	    /**
	     * Gets item view for wheel view
	     * @param index the item index
	     * @return the view of specified item
	     */
	    View getItemView(int index, View convertView, ViewGroup parent);
	    
	    /**
	    * Gets the view for an empty item
	    */
	    View getEmptyItem(View convertView, ViewGroup parent);
	    
	    /**
	     * Registers an observer that is called when changes happen to the data used by this adapter.
	     * 
	     * Input parameters :
	     * observer 
	     *         the object that gets notified when the data set changes.
	    */
	    void registerDataSetObserver(DataSetObserver observer);
	    
	    /**
	     * Unregister an observer that has previously been registered with this adapter via 
	     * {@link #registerDataSetObserver}.
	     * 
	     * Input parameters :
	     * observer 
	     *         the object to unregister.
	    */
	    void unregisterDataSetObserver(DataSetObserver observer);
	}
