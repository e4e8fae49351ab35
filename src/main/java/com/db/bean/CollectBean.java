package com.db.bean;

import com.orm.dsl.Table;

/**
 * 收藏: a sight read from the sights' own table, so its id is the sight's id; the favourites are
 * the rows whose iscollect is set.
 */
@Table(name = "TOURISM_BEAN")
public class CollectBean extends TourismBean {
}
