/*
 * Wraps the list of search hits in its ticketSearchList field.
 */
package com.alnoto.work.entity;

import java.util.List;

public class SearchOrderRoot {

    public List<SearchOrder> ticketSearchList;

}
