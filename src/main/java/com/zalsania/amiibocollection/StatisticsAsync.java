/*
 * Counts the amiibo in a given list on its own thread once start is called, and publishes three
 * totals through LiveData. The totals are the list size, the entries whose getList() is 1 and the
 * entries whose getList() is 2. postValue is used because run executes off the main thread, and
 * observers see the values later on the main thread. For example, lists 1, 2, 0, 1 give total 4,
 * collection 2 and wishlist 1.
 */
package com.zalsania.amiibocollection;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class StatisticsAsync extends Thread {
    List<Amiibo> mAmiiboList;
    MutableLiveData<Integer> mCollectionCount;
    MutableLiveData<Integer> mWishlistCount;
    MutableLiveData<Integer> mTotalCount;

    StatisticsAsync(List<Amiibo> amiiboList, MutableLiveData<Integer> collectionCount, MutableLiveData<Integer> wishlistCount, MutableLiveData<Integer> totalCount) {
        mAmiiboList = amiiboList;
        mCollectionCount = collectionCount;
        mWishlistCount = wishlistCount;
        mTotalCount = totalCount;
    }

    @Override
    public void run() {
        mTotalCount.postValue(mAmiiboList.size());
        int collection = 0;
        int wishlist = 0;
        for (Amiibo each : mAmiiboList) {
            int list = each.getList();
            if (list == 1) {
                collection++;
            } else if (list == 2) {
                wishlist++;
            }
        }
        mCollectionCount.postValue(collection);
        mWishlistCount.postValue(wishlist);
    }
}
