/*
 * Shared payload type of WorkBiz.buildingList and WorkBiz.roomList.
 */
package com.alnoto.work.entity;

import java.util.List;

/**
 * buildingList is filled by auth/buildingList, roomList by auth/roomList.
 */
public class HouseList {

    public List<House> buildingList;
    public List<House> roomList;

}
