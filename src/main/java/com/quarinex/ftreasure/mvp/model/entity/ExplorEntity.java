/*
 * Tags one item of a multi-type list. The Type value passed to the constructor is what getItemType
 * reports, and three separate entity fields carry whatever content the caller attaches to that
 * item.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import java.io.Serializable;

import unnamed.MultiItemEntity;

public class ExplorEntity implements MultiItemEntity, Serializable {
    /**
     * The five constants give the type codes 0 to 4. The constructor does not check that Type is
     * one of them, so any int passes through to getItemType.
     */
    public static final int BANNER_VIEW = 0;
    public static final int SERVICE_VIEW = 1;
    public static final int WINBOON_VIEW = 2;
    public static final int ABOUT_VIEW = 3;
    public static final int COMPLAINT_VIEW = 4;

    /**
     * None of the three entity fields is tied to Type. Each stays null until its setter runs,
     * whatever the type code.
     */
    private HomeadsEntity homeadsEntity;
    private AdvertisementEntity advertisementEntity;
    private ComplaintEntity complaintEntity;

    /**
     * Type is public and not final, so code that reassigns it after construction changes what
     * getItemType returns.
     */
    public int Type;
    public ExplorEntity(int Type){
        this.Type=Type;
    }


    @Override
    public int getItemType() {
        return Type;
    }

    public HomeadsEntity getHomeadsEntity() {
        return homeadsEntity;
    }

    public void setHomeadsEntity(HomeadsEntity homeadsEntity) {
        this.homeadsEntity = homeadsEntity;
    }

    public AdvertisementEntity getAdvertisementEntity() {
        return advertisementEntity;
    }

    public void setAdvertisementEntity(AdvertisementEntity advertisementEntity) {
        this.advertisementEntity = advertisementEntity;
    }

    public ComplaintEntity getComplaintEntity() {
        return complaintEntity;
    }

    public void setComplaintEntity(ComplaintEntity complaintEntity) {
        this.complaintEntity = complaintEntity;
    }

}
