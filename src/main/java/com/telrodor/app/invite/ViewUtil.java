/*
 * Helpers for walking Android view trees: gathering every view with a given id, looking one view
 * up by id, and climbing from a view to the ancestor whose parent is a ListView.
 */
package com.telrodor.app.invite;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telrodor.util.Logs;

import java.util.List;

public class ViewUtil {

    /**
     * 根据给定的id把匹配的视图收集到集合中
     * 
     * @param v
     * @param resId
     * @param list
     */
    public static void findViewByIds(final View v, int resId,
            final List<View> list) {
        // Depth-first and pre-order: a view is checked before its children, so matches are
        // appended in tree order; the list is never cleared here.
        if (resId == v.getId()) {
            list.add(v);
            Logs.i("", "========= addview " + v);
        }

        if (v instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) v;
            for (int i = 0; i < vp.getChildCount(); i++) {
                findViewByIds(vp.getChildAt(i), resId, list);
            }
        }

    }

    public static View findViewById(final Object view, int resId) {
        // Input that is not a ViewGroup gives null, even a plain View whose own id matches.
        if (view instanceof ViewGroup) {
            final View v = ((View) view).findViewById(resId);
            if (v == null) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View childview = ((ViewGroup) view).getChildAt(i);
                    if (childview instanceof ViewGroup) {
                        if (findViewById(childview, resId) == null) {
                            return null;
                        }
                    }
                }
            }
            return v;
        }
        return null;
    }

    public static View findListViewByItemView(final View v) {
        // Climbs one parent per call until the parent is a ListView; a null view ends the climb
        // and is returned as is.
        if (v != null && !(v.getParent() instanceof ListView)) {
            Log.i("---", "---" + v);
            return findListViewByItemView((ViewGroup) v.getParent());
        }
        return v;
    }
}
