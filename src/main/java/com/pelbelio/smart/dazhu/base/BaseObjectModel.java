/*
 * Adds a typed data payload to the code and msg inherited from BaseModel.
 */
package com.pelbelio.smart.dazhu.base;

/**
 * 带数据的接口返回
 */
public class BaseObjectModel<T> extends BaseModel {
    public T data;
}
