/*
 * Favourite policy entry: the entry's created_at string and the policy itself in interact.
 */
package com.pelbelio.smart.dazhu.bean.mine;

import com.pelbelio.smart.dazhu.bean.gov.GovListBean;

/**
 * 收藏的政策：interact 为被收藏的政策
 */
public class FavorGovListBean {
    private String created_at;
    private GovListBean interact;

    public String getCreated_at() {
        return created_at;
    }

    public GovListBean getInteract() {
        return interact;
    }
}
