/*
 * Base for home and search sections; each subclass returns one of these TYPE_ constants from
 * getItemType.
 */
package com.pelbelio.smart.dazhu.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页/搜索结果的一个分区，getItemType 区分分区类别
 */
public abstract class BaseHomeBean implements MultiItemEntity {
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_SERVICE = 2;
    public static final int TYPE_SCENIC_SPOT = 3;
    public static final int TYPE_GOODS = 4;
    /**
     * HomeAdapter's switch sends TYPE_GOV, along with any unmatched type, to its default branch.
     */
    public static final int TYPE_GOV = 5;
}
