/*
 * Holds one row for a multi-item list: the public itemType, returned by getItemType, alongside a
 * contact and a title.
 */
package com.bririvan.hisport.data;

import model.ContactInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IndexContactData implements MultiItemEntity {
    public int itemType;
    public ContactInfo contact;
    public String title;

    @Override
    public final int getItemType() {
        return itemType;
    }
}
