package com.ixrinia.yjb.model.bean;

/**
 * Reply of getProvince. Nothing reads its payload: the envelope is ResponseInfo's.
 */
public class ProvinceBean extends ResponseInfo {
}
