/*
 * Serves a ViewPager with photo fragments built beforehand, returning the stored instance at each
 * position and the list size as the page count.
 */
package com.elnovik.lib_photo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PhotoViewerPagerAdapter(
    private var mData: List<PhotoViewerFragment>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return mData[position]
    }

    override fun getCount(): Int {
        return mData.size
    }

}
