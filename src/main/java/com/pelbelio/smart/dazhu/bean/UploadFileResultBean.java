/*
 * Carries the full path of an uploaded file.
 */
package com.pelbelio.smart.dazhu.bean;

/**
 * 上传结果：文件的完整地址
 */
public class UploadFileResultBean {
    private String path;

    public String getPath() {
        return path;
    }
}
