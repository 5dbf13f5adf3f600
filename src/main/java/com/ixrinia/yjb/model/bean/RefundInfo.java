package com.ixrinia.yjb.model.bean;

/**
 * Reply of getRefundInfo. Nothing reads its payload: the envelope is ResponseInfo's.
 */
public class RefundInfo extends ResponseInfo {
}
