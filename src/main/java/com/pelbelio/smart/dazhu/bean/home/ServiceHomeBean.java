/*
 * Service section: returns TYPE_SERVICE and holds the services that HomeAdapter shows through its
 * ServiceAdapter. Its "more" link posts ChangeTabEvent(2).
 */
package com.pelbelio.smart.dazhu.bean.home;

import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;

import java.util.List;

/**
 * 便民服务分区
 */
public class ServiceHomeBean extends BaseHomeBean {
    private List<ServiceListBean> serviceListBeans;

    @Override
    public int getItemType() {
        return TYPE_SERVICE;
    }

    public List<ServiceListBean> getServiceListBeans() {
        return serviceListBeans;
    }

    public void setServiceListBeans(List<ServiceListBean> serviceListBeans) {
        this.serviceListBeans = serviceListBeans;
    }
}
