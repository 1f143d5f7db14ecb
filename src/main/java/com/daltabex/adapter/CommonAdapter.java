/*
 * Adapts a List to a BaseAdapter with one row layout. getView gets a CommonViewHolder for the
 * layout, calls the subclass's fillData with the position and returns the holder's view. The data
 * methods change dataList, then call notifyDataSetChanged so the list redraws.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltabex.widget.view.CommonViewHolder;

import java.util.List;

/**
 * List adapter over a data list with one row layout; subclasses bind a row in fillData.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> dataList;
    protected int layoutId;

    public CommonAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    protected abstract void fillData(CommonViewHolder holder, int position);

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and the methods that change the data still
        // need a non-null list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId);
        fillData(holder, position);
        return holder.getConvertView();
    }

    /** Appends a page of data. */
    public void expendData(List<T> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /** Replaces the data. */
    public void refreshData(List<T> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Takes the given list by reference, so later changes made through the adapter also change the
     * caller's list.
     */
    public void setDataList(List<T> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getList() {
        return dataList;
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /** Shows a short toast from any thread. */
    public void toast(String msg) {
        // A Handler bound to the main Looper queues the runnable there, so it runs later on the UI
        // thread rather than in the caller.
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, msg));
    }
}
