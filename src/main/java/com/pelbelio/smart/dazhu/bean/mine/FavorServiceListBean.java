/*
 * Favourite service entry: the entry's created_at string and the service itself in interact.
 */
package com.pelbelio.smart.dazhu.bean.mine;

import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;

/**
 * 收藏的服务：interact 为被收藏的服务
 */
public class FavorServiceListBean {
    private String created_at;
    private ServiceListBean interact;

    public String getCreated_at() {
        return created_at;
    }

    public ServiceListBean getInteract() {
        return interact;
    }
}
