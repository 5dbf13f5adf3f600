package com.ixrinia.yjb.model.bean;

/**
 * Reply of getOrderList. Nothing reads its payload: the envelope is ResponseInfo's.
 */
public class OrderListBean extends ResponseInfo {
}
