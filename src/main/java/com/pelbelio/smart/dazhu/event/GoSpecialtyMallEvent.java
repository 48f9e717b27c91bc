package com.pelbelio.smart.dazhu.event;

/**
 * 跳转特产商城
 */
public class GoSpecialtyMallEvent {
}
