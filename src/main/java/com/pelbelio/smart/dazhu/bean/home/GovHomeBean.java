/*
 * Policy section: returns TYPE_GOV and holds the policies that HomeAdapter hands to
 * GovListAdapter.
 */
package com.pelbelio.smart.dazhu.bean.home;

import com.pelbelio.smart.dazhu.bean.gov.GovListBean;

import java.util.List;

/**
 * 政策分区
 */
public class GovHomeBean extends BaseHomeBean {
    private List<GovListBean> govListBeans;

    @Override
    public int getItemType() {
        return TYPE_GOV;
    }

    public List<GovListBean> getGovListBeans() {
        return govListBeans;
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public void setGovListBeans(List<GovListBean> govListBeans) {
        this.govListBeans = govListBeans;
    }
}
