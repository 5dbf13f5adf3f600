package com.ixrinia.yjb.model.bean;

/**
 * Reply of getStatus. Nothing reads its payload: the envelope is ResponseInfo's.
 */
public class StatusBean extends ResponseInfo {
}
