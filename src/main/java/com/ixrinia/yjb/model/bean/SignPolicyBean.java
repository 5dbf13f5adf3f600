package com.ixrinia.yjb.model.bean;

/**
 * Reply of sign_policy. Nothing reads its payload: the envelope is ResponseInfo's.
 */
public class SignPolicyBean extends ResponseInfo {
}
