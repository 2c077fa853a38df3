/*
 * Serves a caller-supplied fragment list to a ViewPager. The same list reference is read on every
 * call, so later changes to it are seen here. When the FragmentManager holds a different fragment
 * for a slot, the list's fragment is added directly. Pages are never torn down on destroy.
 */
package com.elnoren.libsenavigation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> data;
    private FragmentManager fm;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.fm = fm;
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields an empty pager instead of throwing.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter looks up the fragment already attached under this slot's tag, or
        // creates one through getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment result = data.get(position);
        // When the manager's fragment is the list's own object, it is already in place and can be
        // returned as is.
        if(fragment == result){
            return fragment;
        }
        // The list fragment is committed synchronously, so it is attached before the pager
        // receives it.
        fm.beginTransaction().add(container.getId(),result).commitNowAllowingStateLoss();
        return result;
    }

    //未添加或已不在列表中的fragment返回POSITION_NONE
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            boolean added = ((Fragment) object).isAdded();
            boolean inList = data.contains(object);
            // POSITION_NONE makes the ViewPager drop this page and instantiate the slot again.
            if(!added||!inList){
                return POSITION_NONE;
            }
        }
        return data.indexOf(object);
    }

    /**
     * The empty body keeps every fragment attached when its page scrolls out of range.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

}
