/*
 * Element type of both HouseList lists, so one class covers buildings and rooms.
 */
package com.alnoto.work.entity;

/**
 * A building (buildingId/buildingName) or a room (roomId/roomName), depending on the list.
 */
public class House {

    public String buildingId;
    public String buildingName;
    public String roomId;
    public String roomName;

}
