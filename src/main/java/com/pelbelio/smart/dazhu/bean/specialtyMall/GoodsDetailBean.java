/*
 * Extends the list-level product data with detail fields: an image list, delivery and explanation
 * texts, content, the SKU list, the owning shop and a favourite flag.
 */
package com.pelbelio.smart.dazhu.bean.specialtyMall;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailBean extends GoodsListBean {
    /**
     * Serializable is inherited from GoodsListBean, so serializing a detail also needs the held
     * list instances and their elements to be serializable; SkuBean and ShopBean are.
     */
    private List<String> images;
    private String express;
    private String send_explanation;
    private String other_explanation;
    private String content;
    private List<SkuBean> skus;
    private ShopBean shop;
    /**
     * The only writable field, so a holder can flip the favourite state after loading without
     * rebuilding the object.
     */
    private boolean is_favor;

    public List<String> getImages() {
        return images;
    }

    public String getExpress() {
        return express;
    }

    public String getSend_explanation() {
        return send_explanation;
    }

    public String getOther_explanation() {
        return other_explanation;
    }

    public String getContent() {
        return content;
    }

    public List<SkuBean> getSkus() {
        return skus;
    }

    public ShopBean getShop() {
        return shop;
    }

    public boolean isIs_favor() {
        return is_favor;
    }

    public void setIs_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }
}
