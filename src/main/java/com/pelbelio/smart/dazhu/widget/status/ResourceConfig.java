/*
 * Holds the texts and image resource ids the default status view shows, as public fields with
 * default values.
 */
package com.pelbelio.smart.dazhu.widget.status;

import com.pelbelio.smart.dazhu.R;

/**
 * 状态视图的文字与图片
 */
public class ResourceConfig {
    public String loadingText = "加载中...";
    public String failedText = "加载失败";
    public String retryText = "重新加载";
    public String emptyText = "暂无数据";
    public int failedImage = R.mipmap.ic_status_failed;
    public int emptyImage = R.mipmap.ic_status_empty;
}
