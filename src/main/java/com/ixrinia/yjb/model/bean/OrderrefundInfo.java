package com.ixrinia.yjb.model.bean;

/**
 * Reply of refundInfo. Nothing reads its payload: the envelope is ResponseInfo's.
 */
public class OrderrefundInfo extends ResponseInfo {
}
